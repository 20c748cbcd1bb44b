/*
 * Loads the full list of car model manufacturers and reports it through an ApiCallback, calling
 * onStart first and onComplete once the request ends.
 */
package com.zalvadex.mobile.driver.core.service

import com.zalvadex.mobile.core.client.CarModelManufacturersApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import retrofit2.Response
import javax.inject.Inject

class CarModelManufacturerServiceImpl @Inject constructor(apiService: ApiService) : CarModelManufacturerService {

    private val carModelManufacturersApi: CarModelManufacturersApi = apiService.carModelManufacturersApi

    override fun findAll(apiCallback: ApiCallback<List<CarModelManufacturerDto>>) {
        apiCallback.onStart()
        carModelManufacturersApi.findAll(object : ZalvadexCallback<ControllerResponse<List<CarModelManufacturerDto>>>() {
            override fun success(response: ControllerResponse<List<CarModelManufacturerDto>>?, httpResponse: Response<*>?) {
                if (response?.isResponseOk() == true) {
                    // Data is passed on as is and may be null even when the response is ok.
                    apiCallback.onSuccess(response.data)
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull)
                }
                // Runs after either branch, so success and server errors both end with onComplete,
                // as the failure path does by chaining.
                apiCallback.onComplete()
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<List<CarModelManufacturerDto>>>?) {
                // Transport failures carry no error type.
                apiCallback.onError().onComplete()
            }
        })
    }
}
