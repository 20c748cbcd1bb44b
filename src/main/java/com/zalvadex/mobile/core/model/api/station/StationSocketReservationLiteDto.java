/*
 * Wraps a list of StationSocketReservationDateRangeLiteDto entries, stored and returned by
 * reference, so a change made through either the caller's list or the getter shows in both, and
 * the list may be null.
 */
package com.zalvadex.mobile.core.model.api.station;

import java.io.Serializable;
import java.util.List;

public class StationSocketReservationLiteDto implements Serializable {
    private List<StationSocketReservationDateRangeLiteDto> reservationDateRange;

    public List<StationSocketReservationDateRangeLiteDto> getReservationDateRange() {
        return reservationDateRange;
    }

    public void setReservationDateRange(List<StationSocketReservationDateRangeLiteDto> reservationDateRange) {
        this.reservationDateRange = reservationDateRange;
    }
}
