/*
 * Site version of the bounds paging service: a bounds search finds site ids, and each page is
 * fetched as site list data filtered by those ids. The bounds query starts from the preference and
 * provider-connector filters, adds the bounds, and adds the last known location outside cluster
 * mode. Each instance subscribes to the event bus when created and unsubscribes in dispose, which
 * also cancels job if one is set.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service

import android.content.Context
import com.zalvadex.mobile.core.client.KotlinSitesApiService
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto
import com.zalvadex.mobile.core.service.LocationService
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.core.util.ObjUtil
import com.zalvadex.mobile.driver.core.factory.SearchQueryFactory
import com.zalvadex.mobile.driver.core.kotlinservice.Result
import com.zalvadex.mobile.driver.core.kotlinservice.safeApiCall
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import kotlinx.coroutines.Job
import net.engio.mbassy.bus.MBassador
import java.math.BigDecimal
import javax.inject.Inject

class SiteInBoundsPagingService @Inject constructor(val kotlinSitesApiService: KotlinSitesApiService,
                                                    private val driverPreferencesService: DriverPreferencesService,
                                                    private val serviceProviderManager: ServiceProviderManager,
                                                    private val eventService: MBassador<Event<*>>,
                                                    private val configurationManager: ConfigurationManager,
                                                    private val context: Context,
                                                    private val locationService: LocationService)
    : InboundPagingService<SiteListDataDto, SiteMapDataQueryInfo>() {


    private var job: Job? = null

    init {
        // Because registration happens in init, every instance stays on the bus until dispose is
        // called.
        eventService.subscribe(this)
    }

    override suspend fun findIdsToQueryInBounds(bounds: LatLngBounds): Result<List<Long>> {
        val r = safeApiCall {
            kotlinSitesApiService.findSitesInBounds(buildBoundsQuery(bounds))
        }

        val resultIds = mutableListOf<Long>()

        // An error becomes a new Result.Error with no payload, and a null list becomes an empty
        // success.
        when (r) {
            is Result.Success -> {
                r.data?.let {
                    for (item in it) {
                        // Clusters are identified by their site id
                        if (ObjUtil.isTrue(item.isCluster)) {
                            // A cluster contributes its siteId and a plain site its id. If the
                            // field for that branch is null, the lookup stops with a
                            // NullPointerException.
                            resultIds.add(item.siteId!!)
                        } else {
                            resultIds.add(item.id!!)
                        }
                    }
                }
            }
            is Result.Error -> return Result.Error()
        }

        return Result.Success(resultIds)
    }

    override fun dispose() {
        job?.cancel()
        eventService.unsubscribe(this)
    }

    open fun buildBoundsQuery(bounds: LatLngBounds): SiteMapDataQueryInfo {
        val query = SearchQueryFactory.createSiteMapDataQueryInfo(serviceProviderManager.serviceProviderConnectors, driverPreferencesService)
        query.filterByBounds = bounds
        // Location filters are added only when cluster mode is off and a last known location
        // exists. Otherwise the query carries just the bounds and the factory filters.
        if (!configurationManager.isSiteMapDataClusterMode) {
            locationService.getLastKnownLocation(context)?.let {
                query.filterByLatitude = BigDecimal.valueOf(it.latitude)
                query.filterByLongitude = BigDecimal.valueOf(it.longitude)
            }
        }
        return query
    }

    override fun buildQuery(idsToQuery: List<Long>): SiteMapDataQueryInfo {

        // When isEnabled is true, the page query is a bare SiteMapDataQueryInfo holding only the
        // id filter. When it is false, the query also carries the preference and provider filters
        // from the factory.
        val query = if (isEnabled) {
            SiteMapDataQueryInfo()
        } else {
            SearchQueryFactory.createSiteMapDataQueryInfo(serviceProviderManager.serviceProviderConnectors, driverPreferencesService)
        }

        query.filterBySiteIds = idsToQuery
        return query
    }

    override suspend fun fetchPage(query: SiteMapDataQueryInfo): Result<List<SiteListDataDto>?> {
        // The returned list is what InboundsPagingSource stores in itemsById, keyed by each site's
        // id.
        return safeApiCall {
            kotlinSitesApiService.getSiteListData(query)
        }
    }

}
