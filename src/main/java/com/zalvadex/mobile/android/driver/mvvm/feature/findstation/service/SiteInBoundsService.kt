/*
 * Fetches sites inside a map area and turns each one into a map cluster item. fetchInBounds builds
 * a query with createQueryInfo, sends it with findSitesInBounds inside safeApiCall, and then maps
 * a successful list into SiteMapClusterItem objects. Each item also carries two settings read from
 * the inherited configurationManager. Which query is built depends on the inherited isInitialized
 * flag.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service

import com.zalvadex.mobile.android.driver.view.map.SiteMapClusterItem
import com.zalvadex.mobile.core.client.KotlinSitesApiService
import com.zalvadex.mobile.core.kotlinservice.Result
import com.zalvadex.mobile.core.kotlinservice.mapResult
import com.zalvadex.mobile.core.kotlinservice.safeApiCall
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.driver.core.factory.SearchQueryFactory
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import javax.inject.Inject

class SiteInBoundsService @Inject constructor(val sitesApiService: KotlinSitesApiService,
                                              driverPreferencesService: DriverPreferencesService,
                                              serviceProviderManager: ServiceProviderManager,
                                              configManager: ConfigurationManager) :
    InboundsService<SiteMapDataDto, SiteMapClusterItem, SiteMapDataQueryInfo>(driverPreferencesService, serviceProviderManager, configManager) {
    override suspend fun fetchInBounds(bounds: LatLngBounds): Result<List<SiteMapClusterItem>?> {
        return safeApiCall {
            val query = createQueryInfo(bounds)
            sitesApiService.findSitesInBounds(query)
        }.mapResult {
            // A null list from the API stays null because of ?.map, and both configuration values
            // are read again for every item.
            it?.map {
                SiteMapClusterItem(it, configurationManager.showDifferentMapPinForL2(), configurationManager.stationStatusDriverSideShowsPreparingAndFinishingAs)
            }
        }
    }


    suspend fun createQueryInfo(bounds: LatLngBounds): SiteMapDataQueryInfo {

        // When isInitialized is true, a blank query is used, so only the bounds filter applies;
        // otherwise SearchQueryFactory builds the query from the service provider connectors and
        // the driver preferences.
        val query = if (isInitialized) {
            SiteMapDataQueryInfo()
        } else {
            SearchQueryFactory.createSiteMapDataQueryInfo(serviceProviderManager.serviceProviderConnectors, driverPreferencesService)
        }

        // Bounds are set after either branch, so the query built by the factory is also limited to
        // the area.
        query.filterByBounds = bounds
        return query
    }
}
