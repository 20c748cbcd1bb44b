/*
 * Supplies charging stations for the find-station map through the InboundsService base, which
 * receives the preferences, provider and configuration dependencies. A bounds request goes from
 * fetchInBounds to buildQueryInfo, which merges saved filter preferences with the bounds. The
 * stations API is called with that query, and the returned StationDto list becomes
 * StationMapClusterItem pins. fetchItemInfo loads one station by id. API calls are wrapped by
 * safeApiCall and safeNotNullApiCall into Result values.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service

import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.android.driver.view.map.StationMapClusterItem
import com.zalvadex.mobile.core.client.KotlinStationsApiService
import com.zalvadex.mobile.core.kotlinservice.NotNullResult
import com.zalvadex.mobile.core.kotlinservice.Result
import com.zalvadex.mobile.core.kotlinservice.mapResult
import com.zalvadex.mobile.core.kotlinservice.safeApiCall
import com.zalvadex.mobile.core.kotlinservice.safeNotNullApiCall
import com.zalvadex.mobile.core.model.api.enums.StationStatus
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import javax.inject.Inject

class StationInBoundsService @Inject constructor(
        driverPreferencesService: DriverPreferencesService,
        serviceProviderManager: ServiceProviderManager,
        configManager: ConfigurationManager,
        val kotlinStationsApiService: KotlinStationsApiService,
) : InboundsService<StationDto, StationMapClusterItem, StationQueryInfo>(
        driverPreferencesService, serviceProviderManager, configManager
) {

    override suspend fun fetchInBounds(bounds: LatLngBounds): Result<List<StationMapClusterItem>?> {
        // The stations?.map call keeps a null payload as null instead of turning it into an empty
        // list.
        return safeApiCall { kotlinStationsApiService.findStationsInBounds(buildQueryInfo(bounds)) }.mapResult { stations ->
            stations?.map {
                // Both configuration values are read again for every station, so each pin gets the
                // pin and status display settings current at conversion time.
                StationMapClusterItem(it,
                        configurationManager.showDifferentMapPinForL2(),
                        configurationManager.stationStatusDriverSideShowsPreparingAndFinishingAs
                )
            }
        }
    }

    suspend fun buildQueryInfo(bounds: LatLngBounds): StationQueryInfo {
        StationQueryInfo()
                .apply {
                    // Saved preference filters are applied only while isInitialized is false; the
                    // bounds further down are set either way.
                    if (!isInitialized) {
                        // The saved socket types are copied into a new ArrayList, so the query
                        // does not hold the preference's own list instance; a null preference
                        // leaves the filter unset.
                        driverPreferencesService.findStationFilterSocketType?.let { filterBySocketTypes = ArrayList(it) }
                        if (driverPreferencesService.findStationFilterOnlyAvailableChargers) {
                            filterByStationStatuses = listOf(StationStatus.AVAILABLE)
                        }
                        if (driverPreferencesService.findStationFilterHasTeslaAdapter) {
                            filterByHasTeslaAdapter = true
                        }
                        // Restrict to managed stations unless third-party stations are shown
                        filterByIsManaged = if (driverPreferencesService.findStationFilterShowThirdParty.isTrue) null else true
                        // The single saved billing plan id becomes a one-element list, e.g. 42
                        // gives [42]; with no saved plan the filter stays unset.
                        driverPreferencesService.findStationFilterBillingPlanId?.let { filterByBillingPlanIds = listOf<Long>(it) }
                        driverPreferencesService.chargingSpeeds?.let { filterByChargingSpeeds = ArrayList(it) }
                        driverPreferencesService.accessLevels?.let { filterBySiteAccessLevels = ArrayList(it) }
                    }
                    filterByBounds = bounds
                }.run { return this }
    }

    override suspend fun fetchItemInfo(itemId: Long, refresh: Boolean): NotNullResult<StationDto> {
        // The saved billing plan id is sent with the lookup as well, the same value the bounds
        // query filters on.
        return safeNotNullApiCall {
            kotlinStationsApiService
                    .findStationById(itemId, driverPreferencesService.findStationFilterBillingPlanId)
        }

    }

}
