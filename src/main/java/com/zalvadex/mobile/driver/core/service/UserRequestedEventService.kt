/*
 * Wraps the user-requested-events API for loading and saving the driver's event choices. Both
 * public calls fire apiCallback.onStart first. Each then passes an adapter built by
 * resultCallback, which turns the server's ControllerResponse or a transport failure into
 * onSuccess or onError, followed by onComplete.
 */
package com.zalvadex.mobile.driver.core.service

import com.zalvadex.mobile.core.client.UserRequestedEventsApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.user.SaveUserRequestedEventFormDto
import com.zalvadex.mobile.core.model.api.user.UserRequestedEventDto
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import retrofit2.Response

/**
 * The notifications the driver asked for, and by which channels they come.
 */
class UserRequestedEventService(apiService: ApiService) {

    /**
     * Read once when the object is built, so every call afterwards goes through this same API
     * instance.
     */
    private val userRequestedEventsApi: UserRequestedEventsApi = apiService.userRequestedEventsApi

    fun findUserRequestedEvents(apiCallback: ApiCallback<List<UserRequestedEventDto>>) {
        apiCallback.onStart()
        userRequestedEventsApi.fetchUserRequestedEvents(resultCallback(apiCallback))
    }

    /**
     * Saves the driver's choices; the server answers with the events as stored.
     */
    fun saveUserRequestedEvents(userRequestedEvents: List<UserRequestedEventDto>, apiCallback: ApiCallback<List<UserRequestedEventDto>>) {
        apiCallback.onStart()
        // The save endpoint takes a form object, so the list is wrapped before sending.
        val form = SaveUserRequestedEventFormDto()
        form.userRequestedEvents = userRequestedEvents
        userRequestedEventsApi.saveUserRequestedEvent(form, resultCallback(apiCallback))
    }

    /**
     * Builds a new adapter on each call, bound to that call's apiCallback, so concurrent requests
     * don't share a listener.
     */
    private fun resultCallback(apiCallback: ApiCallback<List<UserRequestedEventDto>>) =
        object : ZalvadexCallback<ControllerResponse<List<UserRequestedEventDto>>>() {
            override fun success(response: ControllerResponse<List<UserRequestedEventDto>>?, httpResponse: Response<*>?) {
                // A missing body and a not-OK body both end in onError. The first error type is
                // passed only when a body exists; otherwise the error type is null.
                if (response != null && response.isResponseOk()) {
                    // onComplete is chained on whatever onSuccess returns, so a successful
                    // response finishes in the same step.
                    apiCallback.onSuccess(response.data).onComplete()
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull, null).onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<List<UserRequestedEventDto>>>?) {
                // A transport failure has no server error type, so onError is called with no
                // arguments, and the throwable is not passed on.
                apiCallback.onError().onComplete()
            }
        }
}
