/*
 * Service result event for reservations. The constructor fixes the type; setters attach an error,
 * an error type, a full or lite reservation, billing reservation data, a list of such data and a
 * reservation id. ofFutureTerms builds the successful future-terms result in one call, and
 * setError returns the event for chaining.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.billing.BillingReservationDataDto;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.core.model.api.station.StationReservationLiteDto;
import com.zalvadex.mobile.driver.core.model.ReservationServiceEventType;

import java.util.List;

public class ReservationServiceEvent extends Event<Object> {

    /**
     * error, errorType, reservation and reservationLite are package-private, so code in this
     * package can also reach them directly.
     */
    ErrorMessage error;

    ErrorType errorType;

    private ReservationServiceEventType type;

    StationReservationDto reservation;
    StationReservationLiteDto reservationLite;
    private BillingReservationDataDto reservationData;
    private List<BillingReservationDataDto> reservationDataList;
    /**
     * A primitive long, so it reads 0 rather than null until setReservationId is called.
     */
    private long reservationId;

    public ReservationServiceEvent(ReservationServiceEventType type) {
        this.type = type;
    }

    /**
     * Sets the type to FETCH_FUTURE_TERMS_SUCCESS and stores the given terms as reservationData;
     * every other field stays unset.
     */
    public static ReservationServiceEvent ofFutureTerms(BillingReservationDataDto terms) {
        ReservationServiceEvent event = new ReservationServiceEvent(ReservationServiceEventType.FETCH_FUTURE_TERMS_SUCCESS);
        event.setReservationData(terms);
        return event;
    }

    public StationReservationDto getReservation() {
        return reservation;
    }

    /**
     * Returns this so an error can be attached while the event is built, e.g. new
     * ReservationServiceEvent(type).setError(message).
     */
    public ReservationServiceEvent setError(ErrorMessage error) {
        this.error = error;
        return this;
    }

    public ErrorMessage getError() {
        return error;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public BillingReservationDataDto getReservationData() {
        return reservationData;
    }

    public List<BillingReservationDataDto> getReservationDataList() {
        return reservationDataList;
    }

    public StationReservationLiteDto getReservationLite() {
        return reservationLite;
    }

    public ReservationServiceEventType getType() {
        return type;
    }

    public void setReservation(StationReservationDto reservation) {
        this.reservation = reservation;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public void setReservationData(BillingReservationDataDto reservationData) {
        this.reservationData = reservationData;
    }

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public void setReservationDataList(List<BillingReservationDataDto> reservationDataList) {
        this.reservationDataList = reservationDataList;
    }

    public void setReservationId(long reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationLite(StationReservationLiteDto reservationLite) {
        this.reservationLite = reservationLite;
    }
}
