/*
 * Map ViewModel for stations: it reuses the base class's bounds-driven loading, stays subscribed
 * to the event bus for as long as it lives, and adds loading the details of one tapped station
 * into selectedStation.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundsService
import com.zalvadex.mobile.android.driver.view.map.StationMapClusterItem
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.kotlinservice.NotNullResult
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.service.LocationService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.engio.mbassy.bus.MBassador

class FindStationMapVM @Inject constructor(
    inboundsService: InboundsService<StationDto, StationMapClusterItem, StationQueryInfo>,
    configManager: ConfigurationManager,
    driverPreferencesService: DriverPreferencesService,
    locationService: LocationService, private val eventService: MBassador<Event<*>>,
) :
    AbstractFindStationMapVM<StationDto, StationMapClusterItem, StationQueryInfo>(
        inboundsService,
        configManager,
        driverPreferencesService,
        locationService
    ) {
    /**
     * Subscribing at construction pairs with the unsubscribe in onCleared, so the subscription
     * lasts exactly as long as the ViewModel.
     */
    init {
        eventService.subscribe(this)
    }

    override fun onCleared() {
        super.onCleared()
        eventService.unsubscribe(this)
    }

    /**
     * The item panel and spinner are shown before the request returns. On error the panel is
     * hidden again and a toast is shown. On success the station is published and the list is
     * shown. The spinner is hidden in both cases.
     */
    override fun fetchItemInfo(id: Long) {
        viewModelScope.launch {
            loadingVisibility.value = View.VISIBLE
            stationItemVisibility.value = View.VISIBLE
            val result = inboundsService.fetchItemInfo(id)
            when (result) {
                is NotNullResult.Error -> {
                    stationItemVisibility.value = View.GONE
                    messageId.value = R.string.toast_feth_chargers_error
                }
                is NotNullResult.Success -> {
                    selectedStation.value = result.data
                    listVisibility.value = View.VISIBLE
                }
            }
            loadingVisibility.value = View.GONE
        }
    }
}
