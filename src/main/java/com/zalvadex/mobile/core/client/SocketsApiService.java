/*
 * Declares the Retrofit endpoints for socket-level charging: reading charging sockets and
 * transaction timing, and reserving, approving, starting, boosting and stopping a charge. It
 * serves both signed-in customers and anonymous one-time-payment sessions identified by a uuid.
 * Retrofit generates the implementation, and each method returns an unexecuted Call that the
 * caller must execute or enqueue. Form-encoded methods send each @Field as a name=value pair, and
 * Retrofit leaves out any field whose argument is null.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.FacadeChargeTransactionInitiator;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.station.ApproveOneTimePaymentStartChargeRequest;
import com.zalvadex.mobile.core.model.api.station.ApproveStartChargeResponse;
import com.zalvadex.mobile.core.model.api.station.ChargeTransactionDurationAndBoostDto;
import com.zalvadex.mobile.core.model.api.station.OperationResponse;
import com.zalvadex.mobile.core.model.api.station.StationCapabilitiesDto;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.core.model.api.station.StationReservationLiteDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.driver.core.model.ReservationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SocketsApiService {

    /**
     * Anonymous lookup keyed only by the one-time-payment uuid, sent form-encoded as uuid=<value>.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("public/findCurrentlyChargingSocketsForAnonymous")
    Call<ControllerResponse<StationSocketDto>> findCurrentlyChargingSocketsForAnonymous(@Field("uuid") String uuid);

    /**
     * The ReservationRequest object is serialized into the JSON body by the configured converter,
     * so its field names define the wire format.
     */
    @POST("secured/reserveSocket")
    public Call<ControllerResponse<StationReservationDto>> reserveSocket(@Body ReservationRequest reservationRequest);

    /**
     * The two one-time-payment approvals take the same request type and differ only in path; the
     * "WithUuid" variant posts the same body to its own endpoint.
     */
    @POST("public/approveOneTimePaymentStartCharge")
    public Call<ControllerResponse<ApproveStartChargeResponse>> approveOneTimePaymentStartCharge(@Body ApproveOneTimePaymentStartChargeRequest oneTimePaymentRequest);

    @POST("public/approveOneTimePaymentStartChargeWithUuid")
    public Call<ControllerResponse<ApproveStartChargeResponse>> approveOneTimePaymentStartChargeWithUuid(@Body ApproveOneTimePaymentStartChargeRequest oneTimePaymentRequest);

    /**
     * Reuses ReservationRequest as the body, so a request built for reserveSocket can also be sent
     * here.
     */
    @POST("secured/findReservationsBySocketId")
    public Call<ControllerResponse<StationReservationLiteDto>> findReservationsBySocketId(@Body ReservationRequest reservationRequest);

    /**
     * All three values go out as form fields; socketStatus is an enum sent in its string form, and
     * a null argument drops that field from the body.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("public/getStationCapabilitiesAndValidate")
    public Call<ControllerResponse<StationCapabilitiesDto>> getStationCapabilitiesAndValidate(@Field("stationId") Long stationId,
                                                                                              @Field("stationSocketId") Long stationSocketId,
                                                                                              @Field("socketStatus") SocketStatus socketStatus);

    /**
     * client tells the server which front end initiated the start, using the same enum that
     * stopCharge sends under the name chargeTransactionInitiator.
     */
    @FormUrlEncoded
    @POST("secured/approveStartCharge")
    public Call<ControllerResponse<OperationResponse>> approveStartCharge(@Field("stationSocketId") Long stationSocketId,
                                                                          @Field("client") FacadeChargeTransactionInitiator client);

    /**
     * The path has neither the "public/" nor the "secured/" prefix, so it resolves directly under
     * the base URL.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("startRfidCardEnrollment")
    public Call<ControllerResponse<OperationResponse>> startRfidCardEnrollment(@Field("stationSocketId") Long stationSocketId);

    @RequestRetry
    @FormUrlEncoded
    @POST("public/findCurrentAnonymousUserTransactionStartTimeWithInfo")
    public Call<ControllerResponse<ChargeTransactionDurationAndBoostDto>> findCurrentAnonymousUserTransactionStartTimeWithInfo(@Field("uuid") String uuid);
    
    /**
     * The leading slash makes this an absolute path: Retrofit resolves it from the host root and
     * discards any path in the base URL, so the request always goes to /apiServer/secured/...
     * whatever base path was configured.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("/apiServer/secured/findCurrentTransactionStartTimeWithInfo")
    public Call<ControllerResponse<ChargeTransactionDurationAndBoostDto>> findCurrentTransactionStartTimeWithInfo(@Field("stationSocketId") Long stationSocketId);

    @FormUrlEncoded
    @POST("secured/startChargeNow")
    public Call<ControllerResponse<OperationResponse>> startChargeNow(@Field("stationSocketId") Long stationSocketId);

    @RequestRetry
    @FormUrlEncoded
    @POST("secured/autoChargeEnrollment")
    public Call<ControllerResponse<OperationResponse>> autoChargeEnrollment(@Field("stationSocketId") Long stationSocketId);

    /**
     * Has no parameters and no form encoding, so the request carries no body fields.
     */
    @RequestRetry
    @POST("secured/findLastActiveChargeSocket")
    public Call<ControllerResponse<StationSocketDto>> findLastActiveChargeSocket();

    @FormUrlEncoded
    @POST("secured/chargeFullSpeed")
    public Call<ControllerResponse<OperationResponse>> chargeFullSpeed(@Field("stationSocketId") Long stationSocketId);

    /**
     * Stops a one-time-payment session by uuid; unlike stopCharge it sends no initiator.
     */
    @FormUrlEncoded
    @POST("public/oneTimePaymentStopCharge")
    public Call<ControllerResponse<OperationResponse>> oneTimePaymentStopCharge(@Field("uuid") String uuid);

    /**
     * Sends the initiator enum alongside the socket id. None of the methods that change charge
     * state here (the approvals, startChargeNow, chargeFullSpeed and both stops) carry the
     * RequestRetry marker, unlike most of the read endpoints.
     */
    @FormUrlEncoded
    @POST("secured/stopCharge")
    public Call<ControllerResponse<OperationResponse>> stopCharge(@Field("stationSocketId") Long stationSocketId,
                                                                          @Field("chargeTransactionInitiator") FacadeChargeTransactionInitiator chargeTransactionInitiator);
}
