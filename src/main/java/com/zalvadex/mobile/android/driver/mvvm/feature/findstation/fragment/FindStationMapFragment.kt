/*
 * Shows stations as clustered markers on a map and reacts to marker taps. newInstance puts the
 * starting location into the fragment arguments, and Dagger injects the view-model factory in
 * onAttach before the lazy view model is first used. A tap on several stations at one spot opens a
 * selection screen with their ids and the cluster centre. A tap on a single station binds that
 * station and moves the camera to its marker.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindStationMapVM
import com.zalvadex.mobile.android.driver.view.map.StationMapClusterItem
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FindStationMapFragment :
    AbstractStationMapFragment<StationDto, StationMapClusterItem, StationQueryInfo, FindStationMapVM>() {

    companion object {
        fun newInstance(locationDto: LocationDto): FindStationMapFragment {
            val bundle = Bundle()
            // LocationDto must be Serializable for putSerializable, and the "initial_location" key
            // must match wherever these arguments are read.
            bundle.putSerializable("initial_location", locationDto)
            val fragment = FindStationMapFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so viewModelFactory is set before the viewModels
        // delegate can ask for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override val viewModel: FindStationMapVM by viewModels { viewModelFactory }

    override fun onManyStationsClick(center: LatLng, samePlaceStationIds: List<Long>) {
        // The cluster centre's LatLng is turned into a LocationDto from its latitude and longitude
        // and passed with the ids of the stations at that spot.
        FindStationOrSiteSelectionPageActivity.openStationSelection(
            context, samePlaceStationIds, LocationDto(center.latitude, center.longitude)
        )
    }

    override fun onSingleStationClick(clusterItem: StationMapClusterItem) {
        // itemId is converted to a Long station id, and the camera then jumps without animation;
        // if googleMap is null, the camera move is skipped.
        bindStation(clusterItem.itemId.toLong())
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(clusterItem.position))
    }

}
