/*
 * View holders for the tutorial pagers. The adapter creates a Text or Image holder from the page
 * type and then calls bind with a TutorPageDto. A null field in the DTO leaves its view as it was,
 * so a recycled holder keeps that earlier content.
 */
package com.zalvadex.mobile.android.tutorial

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.adyen.threeds2.R
import com.zalvadex.mobile.android.driver.util.extention.parseHtml

/**
 * Base holder whose bind is empty, so subclasses that call super add no work.
 */
abstract class TutorPage(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(dto: TutorPageDto) {

    }

    class Text(itemView: View) : TutorPage(itemView) {
        override fun bind(dto: TutorPageDto) {
            super.bind(dto)
            // The text resource is read as a string and passed through parseHtml, while the title
            // below is set straight from its resource id.
            dto.text?.let {
                itemView.findViewById<TextView>(R.id.text)
                    .text = itemView.context.applicationContext.getString(it).parseHtml()
            }

            dto.title?.let {
                itemView.findViewById<TextView>(R.id.title)
                    .setText(it)
            }
        }

        companion object {}
    }

    class Image(itemView: View) : TutorPage(itemView) {
        override fun bind(dto: TutorPageDto) {
            super.bind(dto)
            dto.imageLayout?.let { layoutId ->
                (itemView as FrameLayout).run {
                    // Clears the FrameLayout root before inflating, so a recycled holder shows one
                    // image layout, not every layout it was ever bound to.
                    removeAllViews()
                    LayoutInflater.from(context).inflate(layoutId, this)
                }
            }

        }
    }
}
