/*
 * Paged list adapter for sites. Each row inflates a site cell and passes its item to the
 * SiteItemView inside it. Taps on the row are forwarded to the injected listener through the
 * companion helper.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.view.SiteItemView
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto

import javax.inject.Inject

class SitePagingAdapter @Inject constructor(
    private val itemClickListener: OnStationItemClickListener<SiteListDataDto>
) : AbstractStationPagingAdapter<SiteListDataDto>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.site_item_cell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and that null is passed
        // to setItem as is.
        val item = getItem(position)

        // The click listener is replaced on every bind, so a recycled row reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            notifyItemClicked(item, this@SitePagingAdapter, it)
        }
        (holder.itemView.findViewById<SiteItemView>(R.id.site_item_cell_view))
            .setItem(item)
    }

    private companion object{
        fun notifyItemClicked(item: SiteListDataDto?, adapter: SitePagingAdapter, view: View) {
            // Taps on a null placeholder are ignored instead of reaching the listener.
            item?.let {
                adapter.itemClickListener.onItemClick(item)
            }
        }
    }
}
