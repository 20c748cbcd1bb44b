/*
 * Feeds a StationDto from the item attribute into StationItemView.setItem.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.binding

import androidx.databinding.BindingAdapter
import com.zalvadex.mobile.android.driver.view.stationitem.StationItemView
import com.zalvadex.mobile.core.model.api.station.StationDto

object StationItemViewBinding {

    @JvmStatic
    @BindingAdapter("item")
    fun bindItem(view: StationItemView, dto: StationDto?) {
        // A null dto is skipped, so the previous item stays shown.
        if(dto != null)
            view.setItem(dto)

    }
}
