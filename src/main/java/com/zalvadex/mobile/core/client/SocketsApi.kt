/*
 * Callback-style client for station-socket operations: reservations, starting and stopping
 * charges, enrollments, capability checks and one-time-payment approvals. initialize must run
 * first, because it creates the SocketsApiService that the other methods use. Each method then
 * builds a Retrofit Call from that service and passes it, with the caller's callback, to the
 * inherited enqueue. The exception is approveStartCharge, which returns the Call unsent. Ids,
 * uuids and dates are passed through as nullable values without checks here.
 */
package com.zalvadex.mobile.core.client

import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto
import com.zalvadex.mobile.core.model.api.enums.FacadeChargeTransactionInitiator
import com.zalvadex.mobile.core.model.api.enums.SocketStatus
import com.zalvadex.mobile.core.model.api.station.ApproveOneTimePaymentStartChargeRequest
import com.zalvadex.mobile.core.model.api.station.ApproveStartChargeResponse
import com.zalvadex.mobile.core.model.api.station.ChargeTransactionDurationAndBoostDto
import com.zalvadex.mobile.core.model.api.station.ChargingPreferencesDto
import com.zalvadex.mobile.core.model.api.station.OperationResponse
import com.zalvadex.mobile.core.model.api.station.StationCapabilitiesDto
import com.zalvadex.mobile.core.model.api.station.StationReservationDto
import com.zalvadex.mobile.core.model.api.station.StationReservationLiteDto
import com.zalvadex.mobile.core.model.api.station.StationSocketDto
import com.zalvadex.mobile.core.service.SimpleApiCallback
import com.zalvadex.mobile.driver.core.model.ReservationRequest
import com.fasterxml.jackson.databind.ObjectMapper

import java.util.Date

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Response

open class SocketsApi : BaseApi() {

    /**
     * Because this is lateinit, reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: SocketsApiService;

    public override fun initialize(serverUrl: String, mapper: ObjectMapper, httpClient: OkHttpClient) {
        // super.initialize runs before createService, so the service is created only after the
        // base class has received the URL, mapper and client.
        super.initialize(serverUrl, mapper, httpClient)
        service = createService(SocketsApiService::class.java)
    }

    fun reserveStation(stationSocketId: Long?, from: Date?, until: Date?, callback: ZalvadexCallback<ControllerResponse<StationReservationDto>>?) {
        // The socket id and the from/until window travel together in one ReservationRequest.
        enqueue(service.reserveSocket(ReservationRequest(stationSocketId, from, until)), callback)
    }

    fun autoChargeEnrollment(id: Long?, stationSocketCallback: ZalvadexCallback<ControllerResponse<OperationResponse>>?) {
        enqueue(service.autoChargeEnrollment(id), stationSocketCallback)
    }

    fun chargeFullSpeed(id: Long?, stationSocketCallback: ZalvadexCallback<ControllerResponse<OperationResponse>>?) {
        enqueue(service.chargeFullSpeed(id), stationSocketCallback)
    }

    /**
     * This method is open for overriding. It forwards the id and initiator to
     * service.approveStartCharge.
     */
    open fun startChargeWithInitiator(id: Long?, initiator: FacadeChargeTransactionInitiator?, stationSocketCallback: ZalvadexCallback<ControllerResponse<OperationResponse>>?) {
        enqueue(service.approveStartCharge(id, initiator), stationSocketCallback)
    }

    fun stopChargeWithInitiator(id: Long?, initiator: FacadeChargeTransactionInitiator?, stationSocketCallback: ZalvadexCallback<ControllerResponse<OperationResponse>>?) {
        enqueue(service.stopCharge(id, initiator), stationSocketCallback)
    }

    fun startRfidCardEnrollment(id: Long?, stationSocketCallback: ZalvadexCallback<ControllerResponse<OperationResponse>>?) {
        enqueue(service.startRfidCardEnrollment(id), stationSocketCallback)
    }

    fun startChargeNow(id: Long?, stationSocketCallback: ZalvadexCallback<ControllerResponse<OperationResponse>>?) {
        enqueue(service.startChargeNow(id), stationSocketCallback)
    }

    fun findStationSocketByUuid(uuid: String?, callback: ZalvadexCallback<ControllerResponse<StationSocketDto>>) {
        // The lookup is by uuid through the endpoint for currently charging anonymous sockets, not
        // by socket id.
        enqueue(service.findCurrentlyChargingSocketsForAnonymous(uuid), callback)
    }

    fun getActiveStationSocket(callback: ZalvadexCallback<ControllerResponse<StationSocketDto>>) {
        // The request carries no id and asks findLastActiveChargeSocket instead.
        enqueue(service.findLastActiveChargeSocket(), callback)
    }

    fun oneTimePaymentStopCharge(uuid: String?, stationSocketCallback: ZalvadexCallback<ControllerResponse<OperationResponse>>?) {
        enqueue(service.oneTimePaymentStopCharge(uuid), stationSocketCallback)
    }

    fun getStationCapabilities(stationId: Long?, socketId: Long?, currentStatus: SocketStatus?, stationSocketCallback: ZalvadexCallback<ControllerResponse<StationCapabilitiesDto>>?) {
        enqueue(service.getStationCapabilitiesAndValidate(stationId, socketId, currentStatus), stationSocketCallback)
    }

    /**
     * This is the id-keyed counterpart of getChargeTransactionDurationAndBoostByUuid, and both
     * deliver the same DTO type.
     */
    fun getChargeTransactionDurationAndBoostById(socketId: Long?, callback: ZalvadexCallback<ControllerResponse<ChargeTransactionDurationAndBoostDto>>?) {
        enqueue(service.findCurrentTransactionStartTimeWithInfo(socketId), callback)
    }

    fun getChargeTransactionDurationAndBoostByUuid(uuid: String?, callback: ZalvadexCallback<ControllerResponse<ChargeTransactionDurationAndBoostDto>>?) {
        enqueue(service.findCurrentAnonymousUserTransactionStartTimeWithInfo(uuid), callback)
    }

    /**
     * ReservationRequest is reused here as a query, so the same id-and-window shape serves both
     * lookup and booking.
     */
    fun findReservationsBySocketId(stationSocketId: Long?, from: Date?, until: Date?, callback: ZalvadexCallback<ControllerResponse<StationReservationLiteDto>>?) {
        enqueue(service.findReservationsBySocketId(ReservationRequest(stationSocketId, from, until)), callback)
    }

    fun approveStartChargeWithCoupon(socketId: Long?, billingCardDto: BillingCardDto?, couponCode: String?, callback: ZalvadexCallback<ControllerResponse<ApproveStartChargeResponse>>?) {
        // The coupon code, billing card and socket id are set field by field and sent to the
        // one-time-payment approval endpoint.
        val request = ApproveOneTimePaymentStartChargeRequest()
        request.billingCardDto = billingCardDto
        request.stationSocketId = socketId
        request.couponCode = couponCode
        enqueue(service.approveOneTimePaymentStartCharge(request), callback)
    }

    /**
     * This method is open for overriding. It reuses the duration-and-boost call for this socket
     * and hands only its chargingPreferencesDto to the SimpleApiCallback, so the caller never sees
     * the ControllerResponse wrapper.
     */
    open fun findChargingPreferencesForActiveSession(socketId: Long?, callback: SimpleApiCallback<ChargingPreferencesDto?>) {
        enqueue(service.findCurrentTransactionStartTimeWithInfo(socketId), object : ZalvadexCallback<ControllerResponse<ChargeTransactionDurationAndBoostDto>>() {
            override fun success(response: ControllerResponse<ChargeTransactionDurationAndBoostDto>?, response2: Response<*>?) {
                // Every branch ends with onComplete. A null response gives a bare onError, and a
                // success with data gives onSuccess, where the preferences may still be null. Any
                // other response is passed to onError.
                when {
                    response == null -> callback.onError().onComplete()
                    response.isSuccess && response.data != null -> callback.onSuccess(response.data!!.chargingPreferencesDto).onComplete()
                    else -> callback.onError(response).onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<ChargeTransactionDurationAndBoostDto>?>?) {
                // On failure, response?.body() is forwarded, and it is null when no response
                // arrived or no body was parsed.
                callback.onError(response?.body()).onComplete()
            }
        })
    }

    fun approveStartChargeByUuid(stationSocketId: Long?, uuid: String?, billingCardDto: BillingCardDto?, callback: ZalvadexCallback<ControllerResponse<ApproveStartChargeResponse>>?) {
        // This sets uuid instead of a coupon code and uses the WithUuid approval endpoint.
        val request = ApproveOneTimePaymentStartChargeRequest()
        request.stationSocketId = stationSocketId
        request.uuid = uuid
        request.billingCardDto = billingCardDto
        enqueue(service.approveOneTimePaymentStartChargeWithUuid(request), callback)
    }

    /**
     * Builds the same request as approveStartChargeWithCoupon but returns the Call unsent, so the
     * caller decides whether to execute, enqueue or cancel it.
     */
    fun approveStartCharge(socketId: Long?, billingCardDto: BillingCardDto?, couponCode: String?): Call<ControllerResponse<ApproveStartChargeResponse>> {
        val request = ApproveOneTimePaymentStartChargeRequest()
        request.billingCardDto = billingCardDto
        request.stationSocketId = socketId
        request.couponCode = couponCode
        return service.approveOneTimePaymentStartCharge(request)
    }
}
