/*
 * Station-finder list ViewModel for sites: it fixes AbstractFindStationListVM's type parameters to
 * site list data and site query info and passes the injected paging and preferences services
 * through unchanged.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel

import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundPagingService
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import javax.inject.Inject

class FindSiteListVM @Inject constructor(
    inboundPagingService: InboundPagingService<SiteListDataDto, SiteMapDataQueryInfo>,
    preferencesService: DriverPreferencesService,
) :
    AbstractFindStationListVM<SiteListDataDto, SiteMapDataQueryInfo>(inboundPagingService, preferencesService)
