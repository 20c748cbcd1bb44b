/*
 * Fetches the customer's member details from the customer details API and reports the result
 * through the given ApiCallback. The caller gets onStart before the request. When the request
 * answers, it gets one of onSuccess or onError, followed by onComplete. The API client is read
 * once from ApiService at construction.
 */
package com.zalvadex.mobile.driver.core.service

import com.zalvadex.mobile.core.client.CustomerDetailsApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.AuthenticationService
import javax.inject.Inject
import retrofit2.Response

class CustomerDetailServiceImpl @Inject constructor(
    val authenticationService: AuthenticationService,
    apiService: ApiService) : CustomerDetailService {

    private val customerDetailsApi: CustomerDetailsApi = apiService.customerDetailsApi

    override fun findCustomerDetailMembers(apiCallback: ApiCallback<List<CustomerDetailDto>>) {
        apiCallback.onStart()
        customerDetailsApi.findCustomerMembers(object : ZalvadexCallback<ControllerResponse<List<CustomerDetailDto>>>() {
            override fun success(response: ControllerResponse<List<CustomerDetailDto>>?, retroResponse: Response<*>?) {
                // A null body and a body that is not OK both go to onError with the body's first
                // error type, which is null when the body itself is null. Only an OK body reaches
                // onSuccess, which receives its data as is.
                if(response != null && response.isResponseOk()){
                    apiCallback.onSuccess(response.data).onComplete()
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull, null).onComplete()
                }
            }

            // A transport failure carries no error type, so onError is called without arguments
            // and the throwable is dropped.
            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<List<CustomerDetailDto>>>?) {
                apiCallback.onError().onComplete()
            }

        })
    }
}
