/*
 * Sets a TextView's text from a possibly HTML-formatted string via parseHtml, and a null value
 * clears the text.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.zalvadex.mobile.android.driver.util.extention.parseHtml

object TextViewBinding {
    @JvmStatic
    @BindingAdapter("textValue")
    fun setTextValue(view: TextView, value: String?){
        view.text = value?.parseHtml()
    }
}
