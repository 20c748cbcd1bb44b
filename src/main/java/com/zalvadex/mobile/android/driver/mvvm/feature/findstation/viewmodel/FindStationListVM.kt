/*
 * Station-finder list ViewModel for stations: it fixes AbstractFindStationListVM's types to
 * station data and station query info, and it forwards both injected services unchanged.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel

import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundPagingService
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import javax.inject.Inject

class FindStationListVM @Inject constructor(
    inboundPagingService: InboundPagingService<StationDto, StationQueryInfo>,
    preferencesService: DriverPreferencesService,
) : AbstractFindStationListVM<StationDto, StationQueryInfo>(inboundPagingService, preferencesService)
