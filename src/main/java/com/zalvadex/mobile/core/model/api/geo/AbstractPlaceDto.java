/*
 * Shared base for place results, holding a point as BigDecimal latitude and longitude, a
 * LatLngBounds box and a description string. Each subclass adds its own identifiers on top of
 * these four fields, and every field stays null until its setter runs.
 */
package com.zalvadex.mobile.core.model.api.geo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Abstract, so only a subclass such as StationPlaceDto or LocationPlaceDto can be built, and each
 * of them is Serializable through this class.
 */
public abstract class AbstractPlaceDto implements Serializable {
    private BigDecimal latitude;
    private BigDecimal longitude;
    private LatLngBounds bounds;
    private String description;

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
