package com.zalvadex.mobile.core.model;

import com.zalvadex.mobile.core.model.api.geo.LatLngBounds;

import java.io.Serializable;

/**
 * Location or map area. A single point uses latitude and longitude; an area uses bounds.
 */
public class LocationDto implements Serializable {

    /**
     * Keep this constant so that objects serialized earlier can still be read.
     */
    private static final long serialVersionUID = 665032830432086830L;

    private String provider;
    private long time;
    private double latitude;
    private double longitude;
    private float accuracy;
    private LatLngBounds bounds;


    public LocationDto() {
        super();
    }

    /**
     * Needs bounds to be set, or the first line throws NullPointerException. Returns a point
     * without bounds, provider, time or accuracy.
     */
    public LocationDto getCenter() {
        double maxLat = bounds.getNorthEastLat().doubleValue();
        double minLat = bounds.getSouthWestLat().doubleValue();
        double maxLng = bounds.getNorthEastLng().doubleValue();
        double minLng = bounds.getSouthWestLng().doubleValue();

        // Covers the case of jumping from +180 to -180 longitude.
        if ( minLng > maxLng ) {
            // Example: southwest 170 and northeast -170 become 170 and 190, giving a center of
            // 180. A center past 180 is wrapped back, so southwest 175 and northeast -165 give -175.
            maxLng += 360;
        }

        // A plain midpoint. The float 2.0F is widened to double, so the halving is exact.
        double centerLat = (maxLat + minLat) / 2.0F;
        double centerLng = (maxLng + minLng) / 2.0F;
        if ( centerLng > 180 ) {
            centerLng -= 360;
        }
        return new LocationDto(centerLat,centerLng);
    }


    public LocationDto(double latitude, double longitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LocationDto(LatLngBounds dtoBounds) {
        super();
        this.bounds = dtoBounds;
    }

    /**
     * @return the accuracy
     */
    public float getAccuracy() {
        return this.accuracy;
    }

    /**
     * @return the bounds
     */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /**
     * @return the latitude
     */
    public double getLatitude() {
        return this.latitude;
    }

    /**
     * @return the longitude
     */
    public double getLongitude() {
        return this.longitude;
    }

    /**
     * @return the provider
     */
    public String getProvider() {
        return this.provider;
    }

    /**
     * @return the time
     */
    public long getTime() {
        return this.time;
    }

    /**
     * @param accuracy the accuracy to set
     */
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * @param bounds the bounds to set
     */
    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    /**
     * @param latitude the latitude to set
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * @param longitude the longitude to set
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * @param provider the provider to set
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * @param time the time to set
     */
    public void setTime(long time) {
        this.time = time;
    }

}
