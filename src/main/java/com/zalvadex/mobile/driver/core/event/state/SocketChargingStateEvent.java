/*
 * Event for socket operations, carrying a type fixed at construction. A server error, operation
 * response, reservation and device-side custom error may be filled in afterwards. The setters
 * return nothing, while withCustomError returns the event so it can be built and tagged in one
 * expression.
 */
package com.zalvadex.mobile.driver.core.event.state;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.station.OperationResponse;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.driver.core.model.SocketChargingStateEventType;

/**
 * A step of a socket operation (start, stop, reserve, ...). Error, operation response,
 * reservation and custom error are null unless set.
 */
public class SocketChargingStateEvent extends Event<Object> {

    /**
     * Errors found on the device rather than reported by the server.
     */
    public enum CustomError {
        /**
         * The single constant the enum defines; it reaches an event only through withCustomError.
         */
        RESERVATION_CANCELED
    }

    private final SocketChargingStateEventType type;
    private ErrorMessage error;
    private OperationResponse operationResponse;
    private StationReservationDto reservation;
    private CustomError customError;

    public SocketChargingStateEvent(SocketChargingStateEventType type) {
        this.type = type;
    }

    public SocketChargingStateEventType getType() {
        return type;
    }

    public ErrorMessage getError() {
        return error;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    public OperationResponse getOperationResponse() {
        return operationResponse;
    }

    public void setOperationResponse(OperationResponse operationResponse) {
        this.operationResponse = operationResponse;
    }

    public StationReservationDto getReservation() {
        return reservation;
    }

    public void setReservation(StationReservationDto reservation) {
        this.reservation = reservation;
    }

    public CustomError getCustomError() {
        return customError;
    }

    /**
     * Returns this, so new
     * SocketChargingStateEvent(type).withCustomError(CustomError.RESERVATION_CANCELED) works as
     * one expression. Calling it again replaces the earlier value.
     */
    public SocketChargingStateEvent withCustomError(CustomError customError) {
        this.customError = customError;
        return this;
    }
}
