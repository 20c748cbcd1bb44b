/*
 * Holds a single nullable StationStatus behind a plain getter and setter.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import java.io.Serializable;

public class StationStatusDto implements Serializable {
    private StationStatus stationStatus;

    public StationStatus getStationStatus() {
        return stationStatus;
    }

    public void setStationStatus(StationStatus stationStatus) {
        this.stationStatus = stationStatus;
    }
}
