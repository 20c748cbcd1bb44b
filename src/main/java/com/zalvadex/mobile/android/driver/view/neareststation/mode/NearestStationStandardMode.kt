/*
 * Station version of the nearest-station card. It fetches the closest station for a location and
 * renders each non-null foundStationDto into the station item view, capped at three sockets. On
 * click it publishes the station id to the home page view model instead of opening a page itself.
 * Unlike the site mode, it never touches the siteMode flag.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.mode

import android.os.Bundle
import android.view.View
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.view.stationitem.NearestStationItemView
import com.zalvadex.mobile.android.driver.widget.CustomRippleView
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.api.station.StationSocketDto

class NearestStationStandardMode(
    nearestStationView: CustomRippleView
) : AbstractNearestStationMode<NearestStationItemView>(nearestStationView){

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        viewModel.foundStationDto.observe(viewLifecycleOwner){
            // Null results are ignored, so the last shown station stays visible.
            if (it != null) stationItemView.setItem(it)
        }
    }

    override fun onFinishInflate(view: View) {
        super.onFinishInflate(view)

        this.stationItemView = view.findViewById(R.id.view_nearest_station_station_item)
        // Limits the item to three socket entries; the site mode sets no such limit.
        stationItemView.setMaxSocketsInView(3)

    }



    override fun fetchByLocation(locationDto: LocationDto) {
        viewModel.fetchStationByLocation(locationDto)
    }

    override fun stationClicked(it: View) {
        // Nothing is published when no station has been found or the station has no id.
        viewModel.foundStationDto.value?.id?.let{id ->
            homePageVM.stationIdEvent.value = id
        }
    }

    override fun provideStationNameText(stationSocketDto: StationSocketDto): String {
        // Uses the station caption, or an empty string when it is null.
        return stationSocketDto.stationCaption ?: ""
    }

    override fun provideLayoutResource(): Int {
        return R.layout.view_nearest_station
    }

    override fun provideAnalyticsEvent(): DrAnalyticEvent {
        return DrAnalyticEvent.home_near_charger_click
    }
}
