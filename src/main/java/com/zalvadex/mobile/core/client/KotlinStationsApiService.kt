/*
 * Retrofit interface for station lookups and availability notifications. Every call is a suspend
 * function, so callers await each ControllerResponse inside a coroutine. The bulk lookups send a
 * StationQueryInfo as the request body. Every public/ path carries RequestRetry, while the two
 * secured/ notification calls do not.
 */
package com.zalvadex.mobile.core.client

import com.zalvadex.mobile.core.client.http.RequestRetry
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationPeakTimeDto

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface KotlinStationsApiService {

    @RequestRetry
    @POST("public/findStationsInBounds")
    suspend fun findStationsInBounds(@Body body: StationQueryInfo) : ControllerResponse<List<StationDto>>

    @RequestRetry
    @POST("public/findStationsByIds")
    suspend fun findStationsByIds(@Body body: StationQueryInfo) : ControllerResponse<List<StationDto>>

    @RequestRetry
    @FormUrlEncoded
    @POST("public/findStationById")
    suspend fun findStationById(@Field("id") stationId: Long,
                                @Field("billingPlanId") billingPlanId: Long?) : ControllerResponse<StationDto>

    @RequestRetry
    @POST("public/findStationIdsInBounds")
    suspend fun findStationIdsInBounds(@Body body: StationQueryInfo) : ControllerResponse<List<Long>>

    /**
     * The bare station id is the whole request body, and the response data is untyped.
     */
    @POST("secured/notifyMeWhenStationIsAvailable")
    suspend fun notifyMeWhenStationIsAvailable(@Body body: Long) : ControllerResponse<Any>

    @POST("secured/unSubscribeFromNotifyMeWhenStationIsAvailable")
    suspend fun unSubscribeFromNotifyMeWhenStationIsAvailable(@Body body:Long) : ControllerResponse<Any>

    @RequestRetry
    @POST("public/getStationPeakTimeData")
    suspend fun getStationPeakTimeData(@Body stationId: Long) : ControllerResponse<StationPeakTimeDto>

}
