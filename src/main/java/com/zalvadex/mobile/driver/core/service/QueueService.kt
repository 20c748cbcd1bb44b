/*
 * Wraps the QueueApi calls for a site charging queue behind SimpleApiCallback. Each public method
 * calls onStart and issues one asynchronous request. In its ZalvadexCallback, a server reply goes
 * to onSuccess or onError, followed by onComplete, and a transport failure becomes NETWORK_ERROR.
 * The status, membership and join-validation requests also carry a cookie string that
 * generateCookieString builds from the default cookie manager; accept, join and leave pass none.
 * Results arrive only through the callback, and every method returns before the request finishes.
 */
package com.zalvadex.mobile.driver.core.service

import android.text.TextUtils
import com.zalvadex.mobile.core.client.QueueApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.client.http.JEESessionCookieManager
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.JoinQueueResponse
import com.zalvadex.mobile.core.model.api.SiteChargingQueueStatusDto
import com.zalvadex.mobile.core.model.api.enums.SocketType
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.service.SimpleApiCallback
import java.net.CookieHandler
import retrofit2.Response

class QueueService(private var queueApi: QueueApi) {

    var hasSiteChargingQueue: Boolean = false

    /**
     * Builds the value for a Cookie header by joining the session and remember-me cookies with ";
     * " and skipping whichever is null. With both set as s and r the result is "s; r", with only r
     * it is "r", and with neither it is null, so the request gets no cookie string.
     */
    private fun generateCookieString(): String? {
        // Requires the process-wide default CookieHandler to be a JEESessionCookieManager; if it
        // is another type or was never set, this cast throws instead of yielding null.
        val cookieManager = CookieHandler.getDefault() as JEESessionCookieManager
        val sessionCookie = cookieManager.sessionCookie
        val rememberMeCookie = cookieManager.rememberMeCookie
        val cookieList = mutableListOf<String>()

        if (sessionCookie != null) {
            cookieList.add(sessionCookie)
        }

        if (rememberMeCookie != null) {
            cookieList.add(rememberMeCookie)
        }

        if (cookieList.isNotEmpty()) {
            return TextUtils.join("; ", cookieList)
        }

        return null
    }

    /**
     * Reports success with no payload, so any data in the reply is dropped; the check goes through
     * responseSuccess, not dataResponseSuccess as in the status and join calls.
     */
    fun acceptQueue(callback: SimpleApiCallback<Any>) {
        callback.onStart()

        queueApi.acceptQueue(object : ZalvadexCallback<ControllerResponse<Any>>() {
            override fun success(controllerResponse: ControllerResponse<Any>, response: Response<*>?) {
                if (responseSuccess(controllerResponse)) {
                    callback.onSuccess()
                            .onComplete()
                } else {
                    callback.onError(controllerResponse)
                            .onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<Any>>) {
                // A transport failure maps to NETWORK_ERROR with the throwable's localized
                // message, or an empty string when the throwable or its message is null.
                callback.onError(ErrorType.NETWORK_ERROR, e?.localizedMessage ?: "")
            }
        })
    }

    /**
     * Fetches the queue status for siteId and hands the SiteChargingQueueStatusDto from the reply
     * to onSuccess; siteId is passed through as given, null included.
     */
    fun findSiteChargingQueue(siteId: Long?, callback: SimpleApiCallback<SiteChargingQueueStatusDto>) {
        callback.onStart()

        queueApi.getSiteChargingQueueStatus(siteId, generateCookieString(), object : ZalvadexCallback<ControllerResponse<SiteChargingQueueStatusDto>>() {
            override fun success(controllerResponse: ControllerResponse<SiteChargingQueueStatusDto>, response: Response<*>?) {
                if (dataResponseSuccess(controllerResponse)) {
                    callback.onSuccess(controllerResponse.data)
                            .onComplete()
                } else {
                    callback.onError(controllerResponse)
                            .onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<SiteChargingQueueStatusDto>>) {
                callback.onError(ErrorType.NETWORK_ERROR, e?.localizedMessage ?: "")
            }
        })
    }

    /**
     * Shares its name with the Boolean property above, but only forwards the server's answer to
     * the callback and leaves that property unchanged.
     */
    fun hasSiteChargingQueue(siteId: Long?, callback: SimpleApiCallback<Boolean>) {
        callback.onStart()

        queueApi.customerHasSiteChargingQueue(siteId, generateCookieString(), object : ZalvadexCallback<ControllerResponse<Boolean>>() {
            override fun success(booleanControllerResponse: ControllerResponse<Boolean>, response: Response<*>?) {
                if (dataResponseSuccess(booleanControllerResponse)) {
                    callback.onSuccess(booleanControllerResponse.data)
                            .onComplete()
                } else {
                    callback.onError(booleanControllerResponse)
                            .onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<Boolean>>) {
                callback.onError(ErrorType.NETWORK_ERROR, e?.localizedMessage ?: "")
            }
        })
    }

    /**
     * Joins the queue for a site and socket type and passes the JoinQueueResponse from the reply
     * to onSuccess; unlike the status calls it sends no cookie string.
     */
    fun joinSiteChargingQueue(siteId: Long?, type: SocketType?, callback: SimpleApiCallback<JoinQueueResponse>) {
        callback.onStart()

        queueApi.joinQueue(siteId, type, object : ZalvadexCallback<ControllerResponse<JoinQueueResponse>>() {
            override fun success(controllerResponse: ControllerResponse<JoinQueueResponse>, response: Response<*>?) {
                if (dataResponseSuccess(controllerResponse)) {
                    callback.onSuccess(controllerResponse.data)
                            .onComplete()
                } else {
                    callback.onError(controllerResponse)
                            .onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<JoinQueueResponse>>) {
                callback.onError(ErrorType.NETWORK_ERROR, e?.localizedMessage ?: "")
            }
        })
    }

    fun leaveSiteChargingQueue(callback: SimpleApiCallback<Any>) {
        callback.onStart()

        queueApi.leaveQueue(object : ZalvadexCallback<ControllerResponse<Any>>() {
            override fun success(controllerResponse: ControllerResponse<Any>, response: Response<*>?) {
                // Tests the response's own isSuccess flag directly rather than one of the shared
                // helpers, then forwards the reply's data to onSuccess.
                if (controllerResponse.isSuccess) {
                    callback.onSuccess(controllerResponse.data)
                            .onComplete()
                } else {
                    callback.onError(controllerResponse)
                            .onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<Any>>) {
                callback.onError(ErrorType.NETWORK_ERROR, e?.localizedMessage ?: "")
            }
        })
    }

    /**
     * Asks the server whether the customer may join the queue at siteId; a refusal arrives as
     * onError with the whole ControllerResponse, so its errors reach the caller.
     */
    fun validateJoinSiteChargingQueue(siteId: Long?, callback: SimpleApiCallback<Any>) {
        callback.onStart()

        queueApi.validateJoinSiteChargingQueue(siteId, generateCookieString(), object : ZalvadexCallback<ControllerResponse<Any>>() {
            override fun success(controllerResponse: ControllerResponse<Any>, response: Response<*>?) {
                if (responseSuccess(controllerResponse)) {
                    callback.onSuccess(controllerResponse.data)
                            .onComplete()
                } else {
                    callback.onError(controllerResponse)
                            .onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<Any>>) {
                callback.onError(ErrorType.NETWORK_ERROR, e?.localizedMessage ?: "")
            }
        })
    }
}
