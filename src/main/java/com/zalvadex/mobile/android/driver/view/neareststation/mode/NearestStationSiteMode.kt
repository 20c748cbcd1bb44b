/*
 * Site version of the nearest-station card. It marks the shared view model as being in site mode
 * and fetches the nearest site for a location. It renders each non-null found site into the site
 * item view and opens the site selection page when the card is clicked. The overridden hooks plug
 * into AbstractNearestStationMode: init wires the observer, onFinishInflate binds stationItemView,
 * and the provide* methods supply the layout, caption text and analytics event.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.mode

import android.os.Bundle
import android.view.View
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.android.driver.view.NearestSiteItemView
import com.zalvadex.mobile.android.driver.widget.CustomRippleView
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.api.station.StationSocketDto

class NearestStationSiteMode(
    nearestStationView: CustomRippleView
) : AbstractNearestStationMode<NearestSiteItemView>(nearestStationView){

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        // The standard mode never sets this flag, so only this mode switches the shared view model
        // into site mode.
        viewModel.siteMode.value = true
        viewModel.foundSiteDto.observe(viewLifecycleOwner){
            // Null values are skipped, so a cleared foundSiteDto leaves the last rendered site on
            // screen.
            if (it != null) stationItemView.setItem(it)
        }
    }

    override fun onFinishInflate(view: View) {
        super.onFinishInflate(view)

        // The observer set up in init writes into stationItemView, so this lookup must run before
        // the first non-null site arrives.
        this.stationItemView = view.findViewById(R.id.view_nearest_station_site_item)

    }


    override fun fetchByLocation(locationDto: LocationDto) {
        viewModel.fetchSiteByLocation(locationDto)
    }

    override fun stationClicked(it: View) {
        view.context.let{
            // All three arguments are read from foundSiteDto's current value; when no site has
            // been found, the name and id are passed as null.
            FindStationOrSiteSelectionPageActivity.openSite(it,
                    viewModel.foundSiteDto.value?.displayName,
                    viewModel.foundSiteDto.value?.id,
                    viewModel.foundSiteDto.value?.hasGate.isTrue)
        }
    }

    override fun provideStationNameText(stationSocketDto: StationSocketDto): String {
        // Uses the socket's site display name, or an empty string when it is null.
        return stationSocketDto.siteDisplayName ?: ""
    }

    override fun provideLayoutResource(): Int {
        return R.layout.view_nearest_site
    }

    override fun provideAnalyticsEvent(): DrAnalyticEvent {
        return DrAnalyticEvent.home_near_site_click
    }
}
