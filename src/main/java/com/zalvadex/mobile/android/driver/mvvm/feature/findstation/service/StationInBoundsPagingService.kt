/*
 * Loads stations inside a map area in two steps. First, findIdsToQueryInBounds asks the API for
 * the station ids in the bounds. Then the inherited paging flow turns lists of ids into queries
 * with buildQuery and loads each page with fetchPage. Both API calls run inside safeApiCall, so a
 * failure comes back as a Result. The instance registers itself on the event bus when constructed,
 * and dispose removes that registration. When isEnabled is true, neither query carries the driver
 * preference filters.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service

import com.zalvadex.mobile.core.client.KotlinStationsApiService
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.driver.core.factory.SearchQueryFactory
import com.zalvadex.mobile.driver.core.kotlinservice.Result
import com.zalvadex.mobile.driver.core.kotlinservice.safeApiCall
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import net.engio.mbassy.bus.MBassador
import javax.inject.Inject

class StationInBoundsPagingService @Inject constructor(val kotlinStationsApiService: KotlinStationsApiService,
                                                       private val driverPreferencesService: DriverPreferencesService,
                                                       private val serviceProviderManager: ServiceProviderManager,
                                                       private val eventService: MBassador<Event<*>>) :
    InboundPagingService<StationDto, StationQueryInfo>() {

    /**
     * Subscribing happens in the constructor, so dispose must be called to remove this instance
     * from the bus.
     */
    init {
        eventService.subscribe(this)
    }

    override suspend fun findIdsToQueryInBounds(bounds: LatLngBounds): Result<List<Long>> {
        return safeApiCall {
            val query = createBoundsQueryInfo(bounds)
            kotlinStationsApiService.findStationIdsInBounds(query)
        }
    }

    override fun dispose() {
        eventService.unsubscribe(this)
    }

    override suspend fun fetchPage(query: StationQueryInfo): Result<List<StationDto>?> {
        return safeApiCall {
            kotlinStationsApiService.findStationsByIds(query)
        }
    }

    fun createBoundsQueryInfo(bounds: LatLngBounds): StationQueryInfo {

        // When isEnabled is true, the id lookup sends an empty query with no bounds set; otherwise
        // the factory builds one from the connectors, the bounds and the preferences.
        if (isEnabled) {
            return StationQueryInfo()
        }

        return SearchQueryFactory.createStationQueryInfo(serviceProviderManager.serviceProviderConnectors, bounds, driverPreferencesService)
    }

    override fun buildQuery(idsToQuery: List<Long>): StationQueryInfo {
        // When isEnabled is true, the page query filters by the ids alone.
        if (isEnabled) {
            return StationQueryInfo().apply { filterByIds = idsToQuery }
        }
        val query = StationQueryInfo()

        // Only one billing plan preference is held, and it is wrapped into a one-element list;
        // when it is null, the billing plan filter stays unset.
        val plan = driverPreferencesService.findStationFilterBillingPlanId
        if(plan != null) {
            val billingPlanList = listOf(plan)
            query.filterByBillingPlanIds = billingPlanList
        }

        val filterBySocketTypes = driverPreferencesService.findStationFilterSocketType

        // A null preference counts as empty, and duplicates are removed, so [A, A, B] becomes [A,
        // B]; an empty result leaves the filter unset.
        val socketTypes = (filterBySocketTypes ?: emptyList()).distinct().toList()

        if (socketTypes.isNotEmpty()) {
            query.filterBySocketTypes = socketTypes
        }
        val chargingSpeeds = driverPreferencesService.chargingSpeeds
        if (chargingSpeeds != null) {
            // The speeds are copied into a new list; a non-null but empty preference still sets an
            // empty filter, unlike the socket types.
            val speeds = ArrayList<ChargingSpeed>()
            for (speed in chargingSpeeds) {
                speeds.add(speed)
            }
            query.filterByChargingSpeeds = speeds
        }
        // only show sites driver has access too
        query.filterBySiteAccessLevels = driverPreferencesService.accessLevels

        // filter by the given ids
        query.filterByIds = idsToQuery

        return query
    }
}
