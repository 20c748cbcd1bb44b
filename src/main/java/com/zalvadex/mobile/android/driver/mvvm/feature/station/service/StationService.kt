/*
 * Declares the station calls used by the driver feature: peak-time data, subscribing to or
 * unsubscribing from a notice when a station becomes available, and looking up one station by id,
 * each a suspending call that returns a result wrapper.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.service

import com.zalvadex.mobile.core.kotlinservice.NotNullResult
import com.zalvadex.mobile.core.kotlinservice.Result
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationPeakTimeDto

interface StationService {
    suspend fun getStationPeakTimeData(id: Long): Result<StationPeakTimeDto>

    suspend fun unSubscribeFromNotifyMeWhenStationIsAvailable(id: Long): Result<*>

    suspend fun notifyMeWhenStationIsAvailable(id: Long): Result<*>

    /**
     * Callers that omit useBillingPlanFilter get true, so the lookup is filtered by default;
     * overriding implementations use this default.
     */
    suspend fun findStationById(id: Long, useBillingPlanFilter: Boolean = true): NotNullResult<StationDto>
}
