/*
 * Stores and lists the customer's recent searches as landmarks of type SEARCH through the
 * LandmarksApi taken from ApiService at construction. addRecentSearch saves without reporting
 * back. getRecents and removeRecentLandmark follow the ApiCallback sequence of onStart, then
 * onSuccess or onError, then onComplete. The entries that addRecentSearch saves are the ones
 * getRecents lists, since both use LandmarkType.SEARCH.
 */
package com.zalvadex.mobile.driver.core.service

import com.zalvadex.mobile.core.client.LandmarksApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.model.SearchResult
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.enums.LandmarkType
import com.zalvadex.mobile.core.model.api.geo.LocationPlaceDto
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import retrofit2.Response
import java.math.BigDecimal
import javax.inject.Inject

class RecentServiceImpl @Inject constructor(apiService: ApiService) : RecentService {
    /**
     * Assigned in the init block at the end of the class; that block still runs during
     * construction, so the field is set before any method can use it.
     */
    private val landmarksApi: LandmarksApi

    /**
     * Converts a search result into a landmark. It always copies the coordinates, sets placeId
     * only for a LocationPlaceDto, copies the four bound values only when bounds exist, and uses
     * the address as both address and description.
     */
    override fun addRecentSearch(searchResult: SearchResult) {
        val customerLandmarkDto = CustomerLandmarkDto().also {
            it.latitude = searchResult.location.latitude
            it.longitude = searchResult.location.longitude

            if (searchResult.placeDto is LocationPlaceDto) {
                it.placeId = (searchResult.placeDto as LocationPlaceDto).placeId
            }

            if (searchResult.location.bounds != null) {
                it.northEastLatBound = searchResult.location.bounds!!.northEastLat
                it.northEastLngBound = searchResult.location.bounds!!.northEastLng
                it.southWestLatBound = searchResult.location.bounds!!.southWestLat
                it.southWestLngBound = searchResult.location.bounds!!.southWestLng
            }

            it.address = searchResult.address
            it.description = searchResult.address
            it.landmarkLandmarkType = LandmarkType.SEARCH
        }

        // The save is fire-and-forget: both callbacks are empty, so success and failure are
        // ignored alike and the caller gets no signal.
        landmarksApi.saveLandmark(customerLandmarkDto, object : ZalvadexCallback<ControllerResponse<CustomerLandmarkDto>>() {
            override fun success(response: ControllerResponse<CustomerLandmarkDto>?, response1: Response<*>?) {
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<CustomerLandmarkDto>>?) {
            }
        })
    }

    override fun getRecents(apiCallback: ApiCallback<MutableList<CustomerLandmarkDto>>) {
        apiCallback.onStart()

        landmarksApi.findLandmarks(LandmarkType.SEARCH, object : ZalvadexCallback<ControllerResponse<MutableList<CustomerLandmarkDto>>>() {

            override fun success(response: ControllerResponse<MutableList<CustomerLandmarkDto>>?, response1: Response<*>?) {
                // A null body is treated like a failed reply, and in that case the error type
                // passed on is null.
                if (response != null && response.isResponseOk()) {
                    apiCallback.onSuccess(response.data)
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull, null)
                }
                // onComplete runs after either branch, once per reply.
                apiCallback.onComplete()
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<MutableList<CustomerLandmarkDto>>>?) {
                // A transport failure reports onError without an error type, then completes.
                apiCallback.onError()
                        .onComplete()
            }
        })
    }

    override fun removeRecentLandmark(customerLandmarkDto: CustomerLandmarkDto, apiCallback: ApiCallback<CustomerLandmarkDto>) {
        apiCallback.onStart()

        // Deletes by the DTO's id alone; none of its other fields are sent.
        landmarksApi.deleteLandmark(customerLandmarkDto.id, object : ZalvadexCallback<ControllerResponse<Any>>() {

            override fun success(response: ControllerResponse<Any>?, response1: Response<*>?) {
                if (response != null && response.isSuccess) {
                    // Success returns the caller's own DTO rather than anything from the reply.
                    apiCallback.onSuccess(customerLandmarkDto)
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull)
                }
                apiCallback.onComplete()
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<Any>>?) {
                apiCallback.onError()
                        .onComplete()
            }
        })
    }

    init {
        landmarksApi = apiService.landmarksApi
    }
}
