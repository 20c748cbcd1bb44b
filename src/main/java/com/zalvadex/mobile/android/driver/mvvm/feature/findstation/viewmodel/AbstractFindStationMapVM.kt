/*
 * Loads the stations or sites shown on a map for the area the user is looking at. The view passes
 * the viewport corners to fetchItemsByBounds, which skips the request when a cached area already
 * covers them, and otherwise updates that cached area and hands the bounds to updateItemsInBounds.
 * updateItemsInBounds cancels any pending load, waits a short delay, asks inboundsService for the
 * items and publishes them to items, or reports the failure. Each load is bracketed by
 * loadStartEvent/loadEndEvent and the stationsLoadingVisibility spinner. The cached area mapBounds
 * is shared state: it grows, is replaced, or is cleared after a failed load, in cluster mode, or
 * by clearMapBounds, and refreshItemsInBounds reloads it.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.base.DrEvent
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.FragmentVM
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundsService
import com.zalvadex.mobile.android.driver.util.extention.isFalseOrNull
import com.zalvadex.mobile.android.driver.view.map.MapClusterItem
import com.zalvadex.mobile.core.kotlinservice.NotNullResult
import com.zalvadex.mobile.core.kotlinservice.Result
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.api.PersistentEntityDto
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.service.LocationService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds as GeoLatLngBounds

abstract class AbstractFindStationMapVM<V : PersistentEntityDto, T : MapClusterItem<*>, S>(
    val inboundsService: InboundsService<V, T, S>,
    val configManager: ConfigurationManager,
    val driverPreferencesService: DriverPreferencesService,
    val locationService: LocationService,
) : FragmentVM() {

    companion object {
        /**
         * Debounce in milliseconds before a load starts, so that quick map moves collapse into one
         * request.
         */
        private const val DEFAULT_LOAD_DELAYED_HANDLER = 500L
    }

    /**
     * Area whose items are treated as already loaded; null means nothing is cached, so the next
     * viewport always triggers a load.
     */
    private var mapBounds: LatLngBounds? = null

    /**
     * The latest load coroutine; it is replaced on every load, and the previous one is cancelled
     * first.
     */
    var itemsJob: Job? = null
        private set

    val itemsResult: DrEvent<Result<V>> = DrEvent()
    val itemsUpdateEvent: DrEvent<Unit?> = DrEvent()

    /**
     * These fields hold View visibility constants and start out hidden.
     */
    val stationsLoadingVisibility = MutableLiveData(View.GONE)
    val stationItemVisibility = MutableLiveData(View.GONE)
    val listVisibility = MutableLiveData(View.GONE)
    val loadingVisibility = MutableLiveData(View.GONE)

    val items = MutableLiveData<List<T>>()

    val infoResult = MutableLiveData<NotNullResult<V>>()

    val selectedStation = MutableLiveData<StationDto>()

    val loadStartEvent: DrEvent<Unit?> = DrEvent()
    val loadEndEvent: DrEvent<Unit?> = DrEvent()


    fun clearMapBounds() {
        mapBounds = null
    }

    fun hideResultViews() {
        stationItemVisibility.value = View.GONE
        listVisibility.value = View.GONE
    }

    fun fetchItemsByBounds(
        northEast: LocationDto,
        southWest: LocationDto,
        force: Boolean = false,
        delay: Long = DEFAULT_LOAD_DELAYED_HANDLER,
    ) {
        val ne = LatLng(northEast.latitude, northEast.longitude)
        val sw = LatLng(southWest.latitude, southWest.longitude)
        // Skip reloading when the visible area is already covered, unless in cluster mode or forced
        if (mapBounds?.contains(ne).isFalseOrNull || mapBounds?.contains(sw)
                .isFalseOrNull || configManager.isSiteMapDataClusterMode() || force
        ) {
            // Outside cluster mode, when not forced and no earlier load is pending, the cached area
            // grows to the union of the old area and the new corners. Otherwise it is replaced by
            // the new corners alone.
            mapBounds = mapBounds?.let { bounds ->
                if (!configManager.isSiteMapDataClusterMode() && !force && itemsJob?.isActive != true) {
                    // Example: cached NE (10,10) SW (0,0) and new NE (12,5) SW (2,1) build a
                    // single area with NE (12,10) and SW (0,0).
                    LatLngBounds.builder()
                        .include(bounds.northeast)
                        .include(bounds.southwest)
                        .include(ne).include(sw)
                        .build()
                } else
                    LatLngBounds.builder().include(ne).include(sw).build()
            } ?: LatLngBounds.builder().include(ne).include(sw)
                .build()
            // Only the new viewport is requested, even when the cached area was grown to the
            // union.
            updateItemsInBounds(
                GeoLatLngBounds(
                    northEast.latitude,
                    northEast.longitude,
                    southWest.latitude,
                    southWest.longitude
                ),
                delay
            )
        }
    }

    /**
     * Reloads the whole cached area, which may be a union of several viewports, using the default
     * delay; it does nothing while mapBounds is null.
     */
    fun refreshItemsInBounds() {
        mapBounds?.apply {
            val ne = LocationDto(northeast.latitude, northeast.longitude)
            val sw = LocationDto(southwest.latitude, southwest.longitude)
            updateItemsInBounds(
                GeoLatLngBounds(
                    ne.latitude,
                    ne.longitude,
                    sw.latitude,
                    sw.longitude
                )
            )
        }
    }

    private fun updateItemsInBounds(
        bounds: GeoLatLngBounds,
        delayMillis: Long = DEFAULT_LOAD_DELAYED_HANDLER,
    ) {
        // Cancelling here debounces the loads: a call made within the delay of the last one stops
        // it, and only the newest bounds are fetched. A job cancelled during its delay skips the
        // end events, and the job that replaces it shows the spinner again.
        itemsJob?.cancel()
        itemsJob = viewModelScope.launch {
            stationsLoadingVisibility.value = View.VISIBLE
            delay(delayMillis)
            if (!isActive) return@launch
            // In cluster mode the cache is dropped after the delay, so every viewport reloads and
            // refreshItemsInBounds has nothing to reload.
            if (configManager.isSiteMapDataClusterMode()) {
                setMapBounds(null)
                itemsUpdateEvent.value = Unit
            }
            loadStartEvent.value = Unit
            when (val result = inboundsService.loadInBounds(bounds)) {
                is Result.Error -> {
                    // The area was not loaded, so it is not kept as cached.
                    setMapBounds(null)
                    // A missing consent approval goes out as a typed error so the screen can react
                    // to it; any other failure becomes a generic toast.
                    if (result.errorType == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                        error.value = result.errorType
                    } else {
                        messageId.value = R.string.toast_feth_chargers_error
                    }
                }
                is Result.Success -> items.value = result.data as List<T>? ?: emptyList()
            }
            loadEndEvent.value = Unit
            stationsLoadingVisibility.value = View.GONE
        }
    }

    /**
     * Does nothing here; subclasses that support item details override it.
     */
    open fun fetchItemInfo(id: Long) {

    }

    /**
     * Used by the load coroutine to drop the cached area after a failure or in cluster mode.
     */
    internal fun setMapBounds(mapBounds: LatLngBounds?) {
        this.mapBounds = mapBounds
    }

}
