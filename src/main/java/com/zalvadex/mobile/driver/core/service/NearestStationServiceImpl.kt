/*
 * Turns socket, site and station lookups from ApiService into ApiCallback notifications. Each
 * method calls onStart, sends one request through socketsApi or stationsApi with a
 * ZalvadexCallback, and ends every branch with either onSuccess or onError, followed by
 * onComplete. Station and socket lookups that succeed also report the viewed station id to
 * webSocketService. The anonymous socket lookup clears the anonymous session on every failed or
 * non-charging outcome. No state is shared between calls apart from the API references taken at
 * construction.
 */
package com.zalvadex.mobile.driver.core.service

import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.enums.StationStatus
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo
import com.zalvadex.mobile.core.model.api.query.StationsInRadiusQueryInfo
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationSocketDto
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.WebSocketService
import com.zalvadex.mobile.core.util.isSocketCharging
import retrofit2.Response

class NearestStationServiceImpl(val apiService: ApiService,
                                val webSocketService: WebSocketService,
                                val anonymousSessionService: AnonymousSessionService) :
    NearestStationService {

    /**
     * Both API references are read once at construction, so later calls use whatever apiService
     * exposed at that moment.
     */
    private val socketsApi = apiService.socketsApi
    private val stationsApi = apiService.stationsApi

    /**
     * Looks up a socket by uuid and accepts it only when isSocketCharging reports it as charging
     * under the given stationStatus.
     */
    override fun findCurrentlyChargingSocketsForAnonymous(
        uuid: String,
        stationStatus: StationStatus,
        apiCallback: ApiCallback<StationSocketDto>
    ) {
        apiCallback.onStart()
        this.socketsApi.findStationSocketByUuid(uuid, object : ZalvadexCallback<ControllerResponse<StationSocketDto>>() {
            override fun onFailure(
                e: Throwable?,
                response: Response<ControllerResponse<StationSocketDto>>?
            ) {
                // A transport failure ends the anonymous session, just as a rejected or
                // non-charging response does below.
                anonymousSessionService.clearAnonymousSession()
                apiCallback.onError().onComplete()
            }

            override fun success(
                data: ControllerResponse<StationSocketDto>?,
                response: Response<*>?
            ) {
                if (data != null && data.isSuccess) {
                    // data.data may be null here, and its socketStatusId is then passed to
                    // isSocketCharging as null.
                    if (isSocketCharging(data.data?.socketStatusId, stationStatus)) {
                        // The viewed station id goes out before onSuccess, so the websocket
                        // notification comes before the caller's success handling.
                        webSocketService.sendViewedStationId(data.data?.stationId)
                        apiCallback.onSuccess(data.data).onComplete()
                    } else {
                        // A socket that is found but not charging is treated like a failed lookup:
                        // the session is cleared and a plain error is reported.
                        anonymousSessionService.clearAnonymousSession()
                        apiCallback.onError().onComplete()
                    }
                } else {
                    anonymousSessionService.clearAnonymousSession()
                    apiCallback.onError().onComplete()
                }
            }
        })
    }


    /**
     * Fetches the user's active socket without a uuid; unlike the anonymous lookup, it never
     * touches the anonymous session or the websocket.
     */
    override fun findLastActiveChargeSocket(preparingAndFinishingAs: StationStatus?, apiCallback: ApiCallback<StationSocketDto>) {
        apiCallback.onStart()
        apiService.socketsApi.getActiveStationSocket(object : ZalvadexCallback<ControllerResponse<StationSocketDto>>(){
            override fun success(response: ControllerResponse<StationSocketDto>?, rawResponse: Response<*>?) {
                // A null body, an unsuccessful response or a non-charging status all lead to the
                // same plain onError.
                if (response != null && response.isSuccess &&  (isSocketCharging(response.data?.socketStatusId, preparingAndFinishingAs))){
                    apiCallback.onSuccess(response.data).onComplete()
                } else {
                    apiCallback.onError().onComplete()
                }
            }
            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<StationSocketDto>>?) {
                apiCallback.onError().onComplete()
            }
        })
    }

    override fun findNearestSite(
        siteMapDataQueryInfo: SiteMapDataQueryInfo?,
        apiCallback: ApiCallback<SiteListDataDto>
    ){
        apiCallback.onStart()
        this.stationsApi!!.findNearestSite(siteMapDataQueryInfo, object : ZalvadexCallback<ControllerResponse<SiteListDataDto>?>() {
            override fun success(
                data: ControllerResponse<SiteListDataDto>?,
                response: Response<*>?
            ){
                // A successful response with no data is kept apart from a failed one, so callers
                // can tell that no site list exists from a request error.
                if (data!= null && data.isSuccess) {
                    val siteListDataDto = data.data
                    if (siteListDataDto != null) {
                        apiCallback.onSuccess(siteListDataDto).onComplete()
                    } else {
                        // SITE_LIST_NOT_FOUND is reported with a null second argument, whereas the
                        // station lookup passes an empty string.
                        apiCallback.onError(ErrorType.SITE_LIST_NOT_FOUND, null).onComplete()
                    }
                } else {
                    apiCallback.onError().onComplete()
                }
            }

            override fun onFailure(error: Throwable, response: Response<ControllerResponse<SiteListDataDto>?>?) {
                apiCallback.onError().onComplete()
            }
        })
    }

    override fun findNearestStation(
        queryInfo: StationsInRadiusQueryInfo,
        apiCallback: ApiCallback<StationDto>
    ) {
        // Like the site lookup, this reports a successful but empty result with a specific
        // ErrorType and any other failure with a plain onError.
        apiCallback.onStart()
        this.stationsApi.findNearestStation(queryInfo, object : ZalvadexCallback<ControllerResponse<StationDto?>?>() {
                override fun success(data: ControllerResponse<StationDto?>?, response: Response<*>?) {
                    if (data != null && data.isSuccess) {
                        val station = data.data
                        if (station != null) {
                            apiCallback.onSuccess(station).onComplete()
                            // Unlike the anonymous socket lookup, the viewed id is sent only after
                            // onSuccess and onComplete have already run.
                            webSocketService.sendViewedStationId(station.id)
                        } else {
                            // STATION_NOT_FOUND is raised only when the server reports success but
                            // returns no station.
                            apiCallback.onError(ErrorType.STATION_NOT_FOUND, "").onComplete()
                        }
                    } else {
                        apiCallback.onError().onComplete()
                    }
                }

                override fun onFailure(
                    error: Throwable,
                    response: Response<ControllerResponse<StationDto?>?>?
                ) {
                    apiCallback.onError().onComplete()
                }
            })
    }
}
