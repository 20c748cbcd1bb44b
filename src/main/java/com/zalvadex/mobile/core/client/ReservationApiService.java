/*
 * Retrofit interface for socket reservation endpoints under secured/. All are POSTs, all but
 * findCustomerReservations send form-encoded fields, and none is marked RequestRetry.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingReservationDataDto;
import com.zalvadex.mobile.core.model.api.station.OperationResponse;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReservationApiService {

    // region Queries

    @FormUrlEncoded
    @POST("secured/reserveSocketNowNew")
    Call<ControllerResponse<StationReservationDto>> reserveSocketNowNew(
            @Field("stationSocketId") final Long stationSocketId,
            @Field("billingReservationTermsId") final Long billingReservationTermId);

    /**
     * Start and stop are epoch-millisecond longs, which ReservationApi derives from Date values
     * with getTime().
     */
    @FormUrlEncoded
    @POST("secured/findReserveFutureTermDto")
    Call<ControllerResponse<BillingReservationDataDto>> findReserveFutureTermDto(
            @Field("stationSocketId") final Long stationSocketId,
            @Field("startReservationOn") final Long startReservationOn,
            @Field("stopReservationOn") final Long stopReservationOn);

    /**
     * The Java parameter reservationId travels under the form key stationReservationId, and the
     * primitive confirmed travels under isConfirmed.
     */
    @FormUrlEncoded
    @POST("secured/cancelCustomerReservation")
    Call<ControllerResponse<OperationResponse>> cancelCustomerReservation(
            @Field("stationReservationId") final Long reservationId,
            @Field("isConfirmed") final boolean confirmed);

    /**
     * Has no FormUrlEncoded and no parameters, so the request carries an empty body.
     */
    @POST("secured/findCustomerReservations")
    Call<ControllerResponse<java.util.List<StationReservationDto>>> findCustomerReservations();

    @FormUrlEncoded
    @POST("secured/findReserveNowTermsDtos")
    Call<ControllerResponse<java.util.List<BillingReservationDataDto>>> findReserveNowTermsDtos(
            @Field("stationSocketId") final Long stationSocketId);

    /**
     * Cancels by socket id rather than by reservation id. The isConfirmed flag is sent the same
     * way as in cancelCustomerReservation.
     */
    @FormUrlEncoded
    @POST("secured/cancelSocketReservation")
    Call<ControllerResponse<OperationResponse>> cancelSocketReservation(
            @Field("stationSocketId") final Long stationSocketId,
            @Field("isConfirmed") final boolean confirmed);

    // endregion Queries
}
