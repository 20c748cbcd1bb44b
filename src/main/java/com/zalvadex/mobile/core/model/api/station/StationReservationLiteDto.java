/*
 * Wraps one map from Long keys to StationSocketReservationLiteDto values; the map passed to the
 * setter is kept and returned as the same reference, and may be null.
 */
package com.zalvadex.mobile.core.model.api.station;

import java.io.Serializable;
import java.util.Map;

public class StationReservationLiteDto implements Serializable {
    private Map<Long, StationSocketReservationLiteDto> stationSocketReservations;

    public Map<Long, StationSocketReservationLiteDto> getStationSocketReservations() {
        return stationSocketReservations;
    }

    public void setStationSocketReservations(Map<Long, StationSocketReservationLiteDto> stationSocketReservations) {
        this.stationSocketReservations = stationSocketReservations;
    }
}
