/*
 * A place that points at one station by adding a nullable stationId to AbstractPlaceDto.
 */
package com.zalvadex.mobile.core.model.api.geo;

public class StationPlaceDto extends AbstractPlaceDto {
    private Long stationId;

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }
}
