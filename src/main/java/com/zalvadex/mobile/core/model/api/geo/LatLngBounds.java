/*
 * Holds a rectangular latitude/longitude box as four BigDecimal coordinates, one pair for the
 * north-east corner and one for the south-west corner. The four-argument constructor sorts the
 * given corners with max and min, so callers may pass them in any order. The no-argument
 * constructor leaves every corner null for the setters to fill. isLike compares two boxes corner
 * by corner through the private same helper.
 */
package com.zalvadex.mobile.core.model.api.geo;

import java.io.Serializable;
import java.math.BigDecimal;

public class LatLngBounds implements Serializable {
    private BigDecimal northEastLat;
    private BigDecimal northEastLng;
    private BigDecimal southWestLat;
    private BigDecimal southWestLng;

    public LatLngBounds() {
    }

    /**
     * Takes two opposite corners in either order: the larger latitude and longitude make the
     * north-east corner, the smaller ones the south-west corner.
     */
    public LatLngBounds(double lat1, double lng1, double lat2, double lng2) {
        // For example, corners (10, 20) and (5, 30) give north-east (10, 30) and south-west (5,
        // 20).
        this.northEastLat = BigDecimal.valueOf(Math.max(lat1, lat2));
        this.northEastLng = BigDecimal.valueOf(Math.max(lng1, lng2));
        this.southWestLat = BigDecimal.valueOf(Math.min(lat1, lat2));
        this.southWestLng = BigDecimal.valueOf(Math.min(lng1, lng2));
    }

    public BigDecimal getNorthEastLat() {
        return northEastLat;
    }

    public void setNorthEastLat(BigDecimal northEastLat) {
        this.northEastLat = northEastLat;
    }

    public BigDecimal getNorthEastLng() {
        return northEastLng;
    }

    public void setNorthEastLng(BigDecimal northEastLng) {
        this.northEastLng = northEastLng;
    }

    public BigDecimal getSouthWestLat() {
        return southWestLat;
    }

    public void setSouthWestLat(BigDecimal southWestLat) {
        this.southWestLat = southWestLat;
    }

    public BigDecimal getSouthWestLng() {
        return southWestLng;
    }

    public void setSouthWestLng(BigDecimal southWestLng) {
        this.southWestLng = southWestLng;
    }

    /**
     * True when other has the same four corners (by value, whatever the scale).
     */
    public boolean isLike(LatLngBounds other) {
        return other != null && same(northEastLat, other.northEastLat) && same(northEastLng, other.northEastLng)
                && same(southWestLat, other.southWestLat) && same(southWestLng, other.southWestLng);
    }

    private static boolean same(BigDecimal a, BigDecimal b) {
        // Two nulls count as the same; a null against a number does not. compareTo is used because
        // BigDecimal.equals would treat 1.0 and 1.00 as different.
        return a == null ? b == null : b != null && a.compareTo(b) == 0;
    }
}
