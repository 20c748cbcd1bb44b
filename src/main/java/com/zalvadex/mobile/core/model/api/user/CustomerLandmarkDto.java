/*
 * Stores one location entry: a display name, a place id string, a LandmarkType, an optional
 * station id, address and description text, a point as latitude and longitude Doubles, and four
 * BigDecimal bound values. The fields are independent nullable references passed through plain
 * getters and setters with no checks.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.LandmarkType;
import java.math.BigDecimal;
import java.util.Date;

public class CustomerLandmarkDto extends PersistentEntityDto {
    /**
     * A mutable java.util.Date returned by reference, so changing the returned object changes this
     * DTO's value.
     */
    private Date createdOn;
    private String siteDisplayName;
    private String placeId;
    private LandmarkType landmarkLandmarkType;
    /**
     * A nullable Long; nothing here checks that it agrees with landmarkLandmarkType.
     */
    private Long stationId;
    private String address;
    private String description;
    /**
     * The point uses Double while the bounds use BigDecimal; mixing them needs
     * BigDecimal.valueOf(latitude) or bound.doubleValue(), and unboxing a null Double to double
     * throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Compare these with compareTo, not equals: new BigDecimal("1.0").equals(new
     * BigDecimal("1.00")) is false because the scales differ, while compareTo returns 0. Nothing
     * checks that the north-east values exceed the south-west ones.
     */
    private BigDecimal northEastLatBound;
    private BigDecimal northEastLngBound;
    private BigDecimal southWestLatBound;
    private BigDecimal southWestLngBound;

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getSiteDisplayName() {
        return siteDisplayName;
    }

    public void setSiteDisplayName(String siteDisplayName) {
        this.siteDisplayName = siteDisplayName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public LandmarkType getLandmarkLandmarkType() {
        return landmarkLandmarkType;
    }

    public void setLandmarkLandmarkType(LandmarkType landmarkLandmarkType) {
        this.landmarkLandmarkType = landmarkLandmarkType;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getNorthEastLatBound() {
        return northEastLatBound;
    }

    public void setNorthEastLatBound(BigDecimal northEastLatBound) {
        this.northEastLatBound = northEastLatBound;
    }

    public BigDecimal getNorthEastLngBound() {
        return northEastLngBound;
    }

    public void setNorthEastLngBound(BigDecimal northEastLngBound) {
        this.northEastLngBound = northEastLngBound;
    }

    public BigDecimal getSouthWestLatBound() {
        return southWestLatBound;
    }

    public void setSouthWestLatBound(BigDecimal southWestLatBound) {
        this.southWestLatBound = southWestLatBound;
    }

    public BigDecimal getSouthWestLngBound() {
        return southWestLngBound;
    }

    public void setSouthWestLngBound(BigDecimal southWestLngBound) {
        this.southWestLngBound = southWestLngBound;
    }
}
