/*
 * Creates, lists, updates and deletes the customer's cars through the customer cars API and
 * reports each outcome to an ApiCallback. Every method calls onStart and sends the request. From
 * the asynchronous callback it then either publishes a CustomerCarServiceEvent on the MBassador
 * bus and reports success, or reports an error, with onComplete following in all paths. No event
 * is published for a failed call. Listing cars also stores the result on the logged-in customer.
 */
package com.zalvadex.mobile.driver.core.service

import com.zalvadex.mobile.core.client.CustomerCarsApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.driver.core.event.service.CustomerCarServiceEvent
import com.zalvadex.mobile.driver.core.model.CustomerCarServiceEventType
import net.engio.mbassy.bus.MBassador
import retrofit2.Response
import javax.inject.Inject

class CustomerCarServiceImpl @Inject constructor(private val eventService: MBassador<Event<*>>, private val apiService: ApiService, private val authenticationService: AuthenticationService) : CustomerCarService {

    /**
     * Taken from apiService once at construction.
     */
    private val customerCarsApi: CustomerCarsApi = apiService.customerCarsApi

    override fun createCustomerCar(customerCarDto: CustomerCarDto, apiCallback: ApiCallback<CustomerCarDto>) {
        apiCallback.onStart()
        customerCarsApi.createCustomerCar(customerCarDto, object : ZalvadexCallback<ControllerResponse<CustomerCarDto>>() {
            override fun success(response: ControllerResponse<CustomerCarDto>?, httpResponse: Response<*>?) {
                if (response?.isResponseOk() == true) {
                    // The event is published before onSuccess is called, in every method that
                    // publishes one.
                    eventService.publish(CustomerCarServiceEvent(CustomerCarServiceEventType.CREATE_SUCCESS))
                    apiCallback.onSuccess(response.data).onComplete()
                } else {
                    // A null response also lands here, giving a null error type.
                    apiCallback.onError(response?.firstErrorTypeOrNull).onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<CustomerCarDto>>?) {
                apiCallback.onError().onComplete()
            }
        })

    }

    override fun deleteCustomerCar(id: Long, apiCallback: ApiCallback<Unit>) {
        apiCallback.onStart()
        // The response body is typed Any and ignored; success is reported as Unit.
        customerCarsApi.deleteCustomerCar(id, object : ZalvadexCallback<ControllerResponse<Any>>() {
            override fun success(response: ControllerResponse<Any>?, httpResponse: Response<*>?) {
                // Checks isSuccess rather than isResponseOk, which the other methods use.
                if (response?.isSuccess == true) {
                    eventService.publish(CustomerCarServiceEvent(CustomerCarServiceEventType.DELETE_SUCCESS))
                    apiCallback.onSuccess(Unit).onComplete()
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull).onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<Any>>?) {
                apiCallback.onError().onComplete()
            }
        })
    }

    override fun findCustomerCars(apiCallback: ApiCallback<List<CustomerCarDto>>) {
        apiCallback.onStart()
        customerCarsApi.findCustomerCars(object : ZalvadexCallback<ControllerResponse<List<CustomerCarDto>>>() {
            override fun success(response: ControllerResponse<List<CustomerCarDto>>?, httpResponse: Response<*>?) {
                if (response?.isResponseOk() == true) {
                    // Stores the fetched list on the logged-in customer before the event is
                    // published, and when no one is logged in the list is only returned. The !!
                    // assumes that isLoggedIn() being true means loggedInCustomer is set.
                    if (authenticationService.isLoggedIn()) {
                        authenticationService.loggedInCustomer!!.customerCars = response.data
                    }
                    eventService.publish(CustomerCarServiceEvent(CustomerCarServiceEventType.FIND_SUCCESS))
                    // Passes on the same list, possibly null, that was stored above.
                    apiCallback.onSuccess(response.data).onComplete()
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull).onComplete()
                }
            }

            // A failure leaves the stored list unchanged and publishes no event.
            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<List<CustomerCarDto>>>?) {
                apiCallback.onError().onComplete()
            }
        })
    }

    override fun updateCustomerCar(customerCarDto: CustomerCarDto, apiCallback: ApiCallback<CustomerCarDto>) {
        apiCallback.onStart()
        customerCarsApi.updateCustomerCar(customerCarDto, object : ZalvadexCallback<ControllerResponse<CustomerCarDto>>() {
            override fun success(response: ControllerResponse<CustomerCarDto>?, httpResponse: Response<*>?) {
                if (response?.isResponseOk() == true) {
                    // UPDATE_SUCCESS carries only its type; the updated car reaches the caller
                    // only through onSuccess.
                    eventService.publish(CustomerCarServiceEvent(CustomerCarServiceEventType.UPDATE_SUCCESS))
                    apiCallback.onSuccess(response.data).onComplete()
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull).onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<CustomerCarDto>>?) {
                apiCallback.onError().onComplete()
            }
        })

    }
}
