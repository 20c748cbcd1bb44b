/*
 * Holds one map entry for a site as plain mutable state: coordinates, a cluster flag with a
 * quantity, status and access-level enums, a set of Boolean flags, a station count and a display
 * name. Every field is a boxed type or String that starts as null. Every accessor reads or writes
 * its field directly, with no checks or derived values, so callers must handle null for any value
 * that was not set.
 */
package com.zalvadex.mobile.core.model.api.site;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;

public class SiteMapDataDto extends PersistentEntityDto {
    private Long siteId;
    /**
     * Latitude and longitude are separate nullable Doubles with no range check, so an entry may
     * carry one coordinate without the other.
     */
    private Double latitude;
    private Double longitude;
    /**
     * The getter is isCluster() and the setter is setCluster(...), so the accessor pair names the
     * property cluster while the field keeps the is prefix; isManaged, isReservedNow and isFast
     * follow the same pattern.
     */
    private Boolean isCluster;
    /**
     * Stored independently of numOfStationInSite; nothing in this class derives one count from the
     * other or compares them.
     */
    private Integer quantity;
    private StationStatus siteStatus;
    private StationAccessLevel siteAccessLevel;
    private Boolean isManaged;
    private Boolean isReservedNow;
    private Boolean isFast;
    private Boolean inMaintenance;
    private Boolean markForReplacement;
    private Integer numOfStationInSite;
    private String displayName;
    private Boolean hasGate;
    private Boolean hostAllowsQueues;

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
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

    /**
     * Returns the Boolean wrapper, so a null result must be checked before use in a condition such
     * as if (dto.isCluster()), which would throw NullPointerException on unboxing.
     */
    public Boolean isCluster() {
        return isCluster;
    }

    public void setCluster(Boolean isCluster) {
        this.isCluster = isCluster;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public StationStatus getSiteStatus() {
        return siteStatus;
    }

    public void setSiteStatus(StationStatus siteStatus) {
        this.siteStatus = siteStatus;
    }

    public StationAccessLevel getSiteAccessLevel() {
        return siteAccessLevel;
    }

    public void setSiteAccessLevel(StationAccessLevel siteAccessLevel) {
        this.siteAccessLevel = siteAccessLevel;
    }

    public Boolean isManaged() {
        return isManaged;
    }

    public void setManaged(Boolean isManaged) {
        this.isManaged = isManaged;
    }

    public Boolean isReservedNow() {
        return isReservedNow;
    }

    public void setReservedNow(Boolean isReservedNow) {
        this.isReservedNow = isReservedNow;
    }

    public Boolean isFast() {
        return isFast;
    }

    public void setFast(Boolean isFast) {
        this.isFast = isFast;
    }

    public Boolean getInMaintenance() {
        return inMaintenance;
    }

    public void setInMaintenance(Boolean inMaintenance) {
        this.inMaintenance = inMaintenance;
    }

    public Boolean getMarkForReplacement() {
        return markForReplacement;
    }

    public void setMarkForReplacement(Boolean markForReplacement) {
        this.markForReplacement = markForReplacement;
    }

    public Integer getNumOfStationInSite() {
        return numOfStationInSite;
    }

    public void setNumOfStationInSite(Integer numOfStationInSite) {
        this.numOfStationInSite = numOfStationInSite;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Boolean getHasGate() {
        return hasGate;
    }

    public void setHasGate(Boolean hasGate) {
        this.hasGate = hasGate;
    }

    public Boolean getHostAllowsQueues() {
        return hostAllowsQueues;
    }

    public void setHostAllowsQueues(Boolean hostAllowsQueues) {
        this.hostAllowsQueues = hostAllowsQueues;
    }
}
