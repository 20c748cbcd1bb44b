package com.zalvadex.mobile.driver.core.model;

import java.util.Date;

/**
 * Body of a socket reservation and of the reservation lookup: the socket and the time range.
 */
public
class ReservationRequest {
    private Long stationSocketId;
    private Date from;
    private Date until;

    public
    ReservationRequest(
            Long stationSocketId,
            Date from,
            Date until
    ) {
        this.stationSocketId = stationSocketId;
        this.from = from;
        this.until = until;
    }

    public
    Long getStationSocketId() {
        return stationSocketId;
    }

    public
    Date getFrom() {
        return from;
    }

    public
    Date getUntil() {
        return until;
    }
}
