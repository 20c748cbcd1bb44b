/*
 * Status summary that pairs a station id and a station socket id with a StationStatusDto, a
 * StationSocketStatusDto and a map of charging customer identifiers. Each part is a separate
 * nullable field, so a summary may carry the station status, the socket status, both or neither.
 */
package com.zalvadex.mobile.core.model.api.message;

import com.zalvadex.mobile.core.model.api.station.StationSocketStatusDto;
import com.zalvadex.mobile.core.model.api.station.StationStatusDto;
import java.io.Serializable;
import java.util.Map;

public class StationStatusSummaryDto implements Serializable {
    private Long stationId;
    /**
     * The socket id and socket status are independent of the station fields, and nothing here
     * checks that the socket belongs to the station.
     */
    private Long stationSocketId;
    private StationStatusDto stationStatusDto;
    private StationSocketStatusDto stationSocketStatusDto;
    /**
     * Keys are Long ids and values are identifier strings. The getter returns the stored map, so
     * changes made through it reach this object.
     */
    private Map<Long, String> chargingCustomerIdentifiers;

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public Long getStationSocketId() {
        return stationSocketId;
    }

    public void setStationSocketId(Long stationSocketId) {
        this.stationSocketId = stationSocketId;
    }

    public StationStatusDto getStationStatusDto() {
        return stationStatusDto;
    }

    public void setStationStatusDto(StationStatusDto stationStatusDto) {
        this.stationStatusDto = stationStatusDto;
    }

    public StationSocketStatusDto getStationSocketStatusDto() {
        return stationSocketStatusDto;
    }

    public void setStationSocketStatusDto(StationSocketStatusDto stationSocketStatusDto) {
        this.stationSocketStatusDto = stationSocketStatusDto;
    }

    public Map<Long, String> getChargingCustomerIdentifiers() {
        return chargingCustomerIdentifiers;
    }

    public void setChargingCustomerIdentifiers(Map<Long, String> chargingCustomerIdentifiers) {
        this.chargingCustomerIdentifiers = chargingCustomerIdentifiers;
    }
}
