/*
 * One site's data: its id, display name, Double coordinates, a StationStatus for the whole site,
 * several Boolean flags, a station count, an average safety rating with its vote count, address
 * parts, per-socket-type data and the site's stations. It extends PersistentEntityDto, so it also
 * carries whatever that base declares. Every field is nullable and stored as given, and nothing
 * here derives one field from another.
 */
package com.zalvadex.mobile.core.model.api.site;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import java.util.List;

public class SiteListDataDto extends PersistentEntityDto {
    private Long siteId;
    private String displayName;
    /**
     * Coordinates are Double here, while the place DTOs use BigDecimal. SiteListDataPlaceDto
     * carries the site id and gate flag alongside such a point.
     */
    private Double latitude;
    private Double longitude;
    /**
     * The site's status reuses the StationStatus enum rather than a type of its own.
     */
    private StationStatus siteStatus;
    /**
     * Unlike the get-prefixed getters elsewhere, these two flags are read through isManaged and
     * isReservedNow, and their setters drop the is prefix. Both return boxed Booleans that can be
     * null.
     */
    private Boolean isManaged;
    private Boolean isReservedNow;
    private Boolean hasGate;
    private Boolean siteAllowsQueues;
    /**
     * The count is stored as sent and is not checked against the size of siteStations.
     */
    private Integer numOfStationInSite;
    /**
     * The average is a Float and the vote count an Integer, stored independently, so a zero count
     * can sit beside any average.
     */
    private Float safetyAverageRating;
    private Integer safetyVoteCount;
    /**
     * Address parts come as four flat strings rather than a nested address object.
     */
    private String addressAddress1;
    private String addressCity;
    private String addressUsaStateCode;
    private String addressCountryName;
    /**
     * One SiteMapSocketTypeDataDto per entry. Both lists are kept by reference, so editing a list
     * obtained from a getter edits this DTO.
     */
    private List<SiteMapSocketTypeDataDto> siteMapSocketTypeDataDtos;
    /**
     * siteStations holds full StationDto objects for the site's stations.
     */
    private List<StationDto> siteStations;

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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

    public StationStatus getSiteStatus() {
        return siteStatus;
    }

    public void setSiteStatus(StationStatus siteStatus) {
        this.siteStatus = siteStatus;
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

    public Boolean getHasGate() {
        return hasGate;
    }

    public void setHasGate(Boolean hasGate) {
        this.hasGate = hasGate;
    }

    public Boolean getSiteAllowsQueues() {
        return siteAllowsQueues;
    }

    public void setSiteAllowsQueues(Boolean siteAllowsQueues) {
        this.siteAllowsQueues = siteAllowsQueues;
    }

    public Integer getNumOfStationInSite() {
        return numOfStationInSite;
    }

    public void setNumOfStationInSite(Integer numOfStationInSite) {
        this.numOfStationInSite = numOfStationInSite;
    }

    public Float getSafetyAverageRating() {
        return safetyAverageRating;
    }

    public void setSafetyAverageRating(Float safetyAverageRating) {
        this.safetyAverageRating = safetyAverageRating;
    }

    public Integer getSafetyVoteCount() {
        return safetyVoteCount;
    }

    public void setSafetyVoteCount(Integer safetyVoteCount) {
        this.safetyVoteCount = safetyVoteCount;
    }

    public String getAddressAddress1() {
        return addressAddress1;
    }

    public void setAddressAddress1(String addressAddress1) {
        this.addressAddress1 = addressAddress1;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressUsaStateCode() {
        return addressUsaStateCode;
    }

    public void setAddressUsaStateCode(String addressUsaStateCode) {
        this.addressUsaStateCode = addressUsaStateCode;
    }

    public String getAddressCountryName() {
        return addressCountryName;
    }

    public void setAddressCountryName(String addressCountryName) {
        this.addressCountryName = addressCountryName;
    }

    public List<SiteMapSocketTypeDataDto> getSiteMapSocketTypeDataDtos() {
        return siteMapSocketTypeDataDtos;
    }

    public void setSiteMapSocketTypeDataDtos(List<SiteMapSocketTypeDataDto> siteMapSocketTypeDataDtos) {
        this.siteMapSocketTypeDataDtos = siteMapSocketTypeDataDtos;
    }

    public List<StationDto> getSiteStations() {
        return siteStations;
    }

    public void setSiteStations(List<StationDto> siteStations) {
        this.siteStations = siteStations;
    }
}
