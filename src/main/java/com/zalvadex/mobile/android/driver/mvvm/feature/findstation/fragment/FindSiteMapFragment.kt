/*
 * Shows sites on a map by giving the shared map base class site data, site cluster items and a
 * site query type. The base class reports taps: a single site opens its own page, while several
 * sites at one spot open a selection list of their ids centred on that point. Dagger fills the
 * view model factory in onAttach, before the lazily built view model can need it. newInstance
 * creates the fragment with a starting location stored in its arguments.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindSiteMapVM
import com.zalvadex.mobile.android.driver.view.map.SiteMapClusterItem
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto
import com.google.android.gms.maps.model.LatLng
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FindSiteMapFragment :
    AbstractStationMapFragment<SiteMapDataDto, SiteMapClusterItem, SiteMapDataQueryInfo, FindSiteMapVM>() {

    //region Injected properties
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    //endregion

    //region Override properties
    override val viewModel by viewModels<FindSiteMapVM> { viewModelFactory }
    //endregion

    override fun onSingleStationClick(clusterItem: SiteMapClusterItem) {
        // A single-site tap takes the caption, id, gate flag and queue flag straight from the
        // tapped cluster item.
        FindStationOrSiteSelectionPageActivity
            .openSite(context, clusterItem.getCaption(), clusterItem.itemId, clusterItem.isHasGate, clusterItem.isQueueAllowed)
    }

    override fun onManyStationsClick(center: LatLng, samePlaceStationIds: List<Long>) {
        // Converts the map LatLng centre into a LocationDto, so the selection page gets the shared
        // position together with every site id found there.
        FindStationOrSiteSelectionPageActivity.openSiteSelection(context, samePlaceStationIds, LocationDto(center.latitude, center.longitude))

    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so the factory exists before the base class
        // can create the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        fun newInstance(locationDto: LocationDto): FindSiteMapFragment {
            val fragment = FindSiteMapFragment()
            val bundle = Bundle()
            // Whatever reads this argument must use the same "initial_location" key, and
            // putSerializable requires LocationDto to be Serializable.
            bundle.putSerializable("initial_location", locationDto)
            fragment.arguments = bundle
            return fragment
        }
    }
}
