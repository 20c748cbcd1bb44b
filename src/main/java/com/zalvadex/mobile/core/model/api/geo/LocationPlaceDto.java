/*
 * A place that adds a placeId string to the shared fields of AbstractPlaceDto.
 */
package com.zalvadex.mobile.core.model.api.geo;

public class LocationPlaceDto extends AbstractPlaceDto {
    private String placeId;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
