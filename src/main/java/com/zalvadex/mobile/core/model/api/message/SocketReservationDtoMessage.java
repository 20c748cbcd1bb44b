/*
 * Message about a socket reservation, wrapping one StationReservationDto. The
 * cancelled-reservation and offline-station messages wrap the same type under the same field name.
 */
package com.zalvadex.mobile.core.model.api.message;

import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import java.io.Serializable;

public class SocketReservationDtoMessage implements Serializable {
    private StationReservationDto stationReservationDto;

    public StationReservationDto getStationReservationDto() {
        return stationReservationDto;
    }

    public void setStationReservationDto(StationReservationDto stationReservationDto) {
        this.stationReservationDto = stationReservationDto;
    }
}
