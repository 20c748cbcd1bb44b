/*
 * Map ViewModel for sites: it fixes the base map loader's types to site map data, site cluster
 * items and site query info. It subscribes itself to the application event bus as soon as it is
 * created. It unsubscribes in onCleared after the base cleanup, so the bus stops delivering to it
 * once it is cleared.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel

import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundsService
import com.zalvadex.mobile.android.driver.view.map.SiteMapClusterItem
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto
import com.zalvadex.mobile.core.service.LocationService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import javax.inject.Inject
import net.engio.mbassy.bus.MBassador

class FindSiteMapVM @Inject constructor(
    inboundsService: InboundsService<SiteMapDataDto, SiteMapClusterItem, SiteMapDataQueryInfo>,
    configManager: ConfigurationManager,
    driverPreferencesService: DriverPreferencesService,
    locationService: LocationService,
    private val eventService: MBassador<Event<*>>,
) : AbstractFindStationMapVM<SiteMapDataDto, SiteMapClusterItem, SiteMapDataQueryInfo>(
    inboundsService,
    configManager,
    driverPreferencesService,
    locationService
) {

    init {
        eventService.subscribe(this)
    }

    override fun onCleared() {
        super.onCleared()
        eventService.unsubscribe(this)
    }
}
