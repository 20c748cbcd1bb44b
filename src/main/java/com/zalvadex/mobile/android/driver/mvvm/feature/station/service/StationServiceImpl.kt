/*
 * Implements the station calls by passing each one to the stations API client inside a safeApiCall
 * or safeNotNullApiCall wrapper. Only the station lookup also reads driver preferences, to choose
 * the billing plan id sent with the request.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.service

import com.zalvadex.mobile.core.client.KotlinStationsApiService
import com.zalvadex.mobile.core.kotlinservice.NotNullResult
import com.zalvadex.mobile.core.kotlinservice.Result
import com.zalvadex.mobile.core.kotlinservice.safeApiCall
import com.zalvadex.mobile.core.kotlinservice.safeNotNullApiCall
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationPeakTimeDto
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import javax.inject.Inject

class StationServiceImpl @Inject constructor(
    private val stationsApiService: KotlinStationsApiService,
    private val driverPreferencesService: DriverPreferencesService
) : StationService {
    override suspend fun getStationPeakTimeData(id: Long): Result<StationPeakTimeDto> = safeApiCall { stationsApiService.getStationPeakTimeData(id) }

    /**
     * The star-projected Result lets callers check the outcome without depending on any payload
     * type.
     */
    override suspend fun unSubscribeFromNotifyMeWhenStationIsAvailable(id: Long): Result<*> = safeApiCall {
        stationsApiService.unSubscribeFromNotifyMeWhenStationIsAvailable(id)
    }

    override suspend fun notifyMeWhenStationIsAvailable(id: Long): Result<*> = safeApiCall {
        stationsApiService.notifyMeWhenStationIsAvailable(id)
    }

    override suspend fun findStationById(id: Long, useBillingPlanFilter: Boolean): NotNullResult<StationDto> = safeNotNullApiCall {
        // The saved billing plan id is read inside the wrapper on every call, so a changed
        // preference applies to the next lookup. With the filter off, null is sent instead.
        val billingPlanId = if (useBillingPlanFilter) driverPreferencesService.findStationFilterBillingPlanId else null
        stationsApiService.findStationById(id, billingPlanId)
    }

}
