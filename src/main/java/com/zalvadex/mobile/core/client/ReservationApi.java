/*
 * Wraps reservation requests for station sockets. initialize builds a ReservationApiService
 * through the inherited createService, and each method builds the matching Call and passes it,
 * with the callback, to the inherited enqueue. Public names differ from the service's:
 * reserveSocketNow maps to reserveSocketNowNew, and findFutureReservationTerms maps to
 * findReserveFutureTermDto. reservationService stays null until initialize runs.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingReservationDataDto;
import com.zalvadex.mobile.core.model.api.station.OperationResponse;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;

import okhttp3.OkHttpClient;

public class ReservationApi extends BaseApi {

    private ReservationApiService reservationService;

    @Override
    public void initialize(String host, ObjectMapper objectMapper, OkHttpClient okHttpClient) {
        super.initialize(host, objectMapper, okHttpClient);

        reservationService = createService(ReservationApiService.class);
    }

    // region Queries

    public void cancelCustomerReservation(
            final Long reservationId,
            final boolean confirm,
            final ZalvadexCallback<ControllerResponse<OperationResponse>> callback) {
        // confirm is a primitive boolean, so a value is always sent as isConfirmed. The
        // reservation id goes under the key stationReservationId.
        enqueue(reservationService.cancelCustomerReservation(reservationId, confirm), callback);
    }

    public void cancelSocketReservation(
            final Long stationSocketId,
            final boolean confirm,
            final ZalvadexCallback<ControllerResponse<OperationResponse>> callback) {
        enqueue(reservationService.cancelSocketReservation(stationSocketId, confirm), callback);
    }

    public void findCustomerReservations(
            final ZalvadexCallback<ControllerResponse<java.util.List<StationReservationDto>>> callback) {
        enqueue(reservationService.findCustomerReservations(), callback);
    }

    public void findFutureReservationTerms(
            final Long stationSocketId,
            final Date startReservationOn,
            final Date stopReservationOn,
            final ZalvadexCallback<ControllerResponse<BillingReservationDataDto>> callback) {
        // Converts both Dates to epoch milliseconds with getTime() before building the call, so a
        // null date throws NullPointerException here and no request is made. For example, a
        // 90-minute window arrives as two longs 5,400,000 apart.
        enqueue(reservationService.findReserveFutureTermDto(stationSocketId, startReservationOn.getTime(), stopReservationOn.getTime()), callback);
    }

    public void findReserveNowTerms(
            final Long stationSocketId,
            final ZalvadexCallback<ControllerResponse<java.util.List<BillingReservationDataDto>>> callback) {
        enqueue(reservationService.findReserveNowTermsDtos(stationSocketId), callback);
    }

    public void reserveSocketNow(
            final Long stationSocketId,
            final Long billingReservationTermId,
            final ZalvadexCallback<ControllerResponse<StationReservationDto>> callback) {
        // billingReservationTermId is sent under the form key billingReservationTermsId.
        enqueue(reservationService.reserveSocketNowNew(stationSocketId, billingReservationTermId), callback);
    }

    // endregion Queries
}
