/*
 * Holds one charging station's data as plain fields with paired getters and setters, plus one
 * derived check, canSubscribe, which reads only the station status and a status passed in by the
 * caller. Setters store values as given and getters return them unchanged, with no validation,
 * defaulting or copying, and every field starts as null. Opening times, sockets and reservations
 * are held as lists of their own DTO types, so a fully filled station carries its sockets' and
 * reservations' data with it.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import java.util.List;

public class StationDto extends PersistentEntityDto {
    private String caption;
    private String description;
    private String notesForDriver;
    private String siteDisplayName;
    /**
     * Coordinates are boxed Doubles, so either may be null; nothing here checks that both are set
     * together or that they fall within latitude and longitude ranges.
     */
    private Double latitude;
    private Double longitude;
    /**
     * This is the only field canSubscribe reads; a null status counts as not available there, so
     * the check returns true.
     */
    private StationStatus stationStatusId;
    /**
     * Three access-level fields of the same enum type sit side by side; this class never compares
     * or merges them, so any precedence between them is not decided here.
     */
    private StationAccessLevel stationAccessLevelId;
    private StationAccessLevel siteStationAccessLevel;
    private StationAccessLevel siteAccessLevel;
    private ChargingSpeed chargingSpeedId;
    /**
     * Boxed like the other flags, so it may be null; unboxing a null into a primitive boolean
     * throws NullPointerException, while comparing with Boolean.TRUE treats null as false.
     */
    private Boolean isManaged;
    /**
     * The maintenance, replacement and not-communicating flags are separate from stationStatusId;
     * canSubscribe ignores all three, so a station in maintenance with a non-available status
     * still allows subscription.
     */
    private Boolean inMaintenance;
    private Boolean markForReplacement;
    private Boolean stationDoesNotCommunicate;
    /**
     * canSubscribe does not read this flag, so it can return true for a station where this is
     * already true.
     */
    private Boolean subscribedForNotifyWhenAvailable;
    /**
     * Owner id, owner name and default driver plan id are separate values; nothing here checks
     * that they belong to the same owner.
     */
    private Long propertyId;
    private Long stationOwnerId;
    private String stationOwnerName;
    private Long stationOwnerDefaultDriverPlanId;
    /**
     * Logo, picture, map and video fields hold strings passed through unchanged; this class does
     * not parse or check them.
     */
    private String partyLogo;
    private String chargerHostLogo;
    private String stationModelName;
    private String stationModelInstructionsVideoUrl;
    private String picture1;
    private String picture2;
    private String map1;
    private String map2;
    /**
     * Address parts are independent strings and none is derived from another, so the country name
     * and the two ISO codes, or the state code and state name, can disagree if set separately.
     */
    private String addressAddress1;
    private String addressAddress2;
    private String addressCity;
    private String addressMunicipality;
    private String addressRegion;
    private String addressUsaStateCode;
    private String addressUsaStateName;
    private String addressCountryName;
    private String addressCountryIso2Code;
    private String addressCountryIso3Code;
    /**
     * Rating and vote count are set separately; nothing here keeps them consistent, so a rating
     * can be present with a null or zero count.
     */
    private Float chargerAverageRating;
    private Integer chargerVoteCount;
    /**
     * Each list is stored as the exact reference passed to its setter and returned as-is by its
     * getter, so edits made through either side show in this object; a null list stays null rather
     * than becoming empty.
     */
    private List<StationTimeRangeDto> openingTimes;
    private List<StationSocketDto> stationSockets;
    private List<StationReservationDto> stationReservations;

    /**
     * A driver may ask to be told when the station frees up only while it is not available now.
     * As in StationUtil, PREPARING and FINISHING read as the configured driver-side status, and
     * as available when none is configured.
     */
    public boolean canSubscribe(StationStatus stationStatusDriverSide) {
        // PREPARING and FINISHING are the only statuses for which the caller's driver-side status
        // is consulted; for every other status the argument is ignored.
        boolean updating = stationStatusId == StationStatus.PREPARING || stationStatusId == StationStatus.FINISHING;
        // The condition is (updating && driver-side != null), since && binds tighter than ?:.
        // Traces: PREPARING with driver-side AVAILABLE is available, giving false; PREPARING with
        // driver-side null falls to the else branch, where updating alone makes it available,
        // giving false; FINISHING with a non-null driver-side status other than AVAILABLE is not
        // available, giving true; AVAILABLE gives false whatever is passed.
        boolean available = updating && stationStatusDriverSide != null
                ? stationStatusDriverSide == StationStatus.AVAILABLE
                : stationStatusId == StationStatus.AVAILABLE || updating;
        // Inverted because the method answers whether a subscription is allowed, not whether the
        // station is free; any status other than AVAILABLE, PREPARING and FINISHING, including
        // null, returns true.
        return !available;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNotesForDriver() {
        return notesForDriver;
    }

    public void setNotesForDriver(String notesForDriver) {
        this.notesForDriver = notesForDriver;
    }

    public String getSiteDisplayName() {
        return siteDisplayName;
    }

    public void setSiteDisplayName(String siteDisplayName) {
        this.siteDisplayName = siteDisplayName;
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
     * Reads the same field canSubscribe uses; nothing is cached, so a change through
     * setStationStatusId changes that method's answer at once.
     */
    public StationStatus getStationStatusId() {
        return stationStatusId;
    }

    public void setStationStatusId(StationStatus stationStatusId) {
        this.stationStatusId = stationStatusId;
    }

    public StationAccessLevel getStationAccessLevelId() {
        return stationAccessLevelId;
    }

    public void setStationAccessLevelId(StationAccessLevel stationAccessLevelId) {
        this.stationAccessLevelId = stationAccessLevelId;
    }

    public StationAccessLevel getSiteStationAccessLevel() {
        return siteStationAccessLevel;
    }

    public void setSiteStationAccessLevel(StationAccessLevel siteStationAccessLevel) {
        this.siteStationAccessLevel = siteStationAccessLevel;
    }

    public StationAccessLevel getSiteAccessLevel() {
        return siteAccessLevel;
    }

    public void setSiteAccessLevel(StationAccessLevel siteAccessLevel) {
        this.siteAccessLevel = siteAccessLevel;
    }

    public ChargingSpeed getChargingSpeedId() {
        return chargingSpeedId;
    }

    public void setChargingSpeedId(ChargingSpeed chargingSpeedId) {
        this.chargingSpeedId = chargingSpeedId;
    }

    /**
     * Returns the boxed value, so the result may be null despite the is-prefix; the matching
     * setter is setManaged, not setIsManaged.
     */
    public Boolean isManaged() {
        return isManaged;
    }

    public void setManaged(Boolean isManaged) {
        this.isManaged = isManaged;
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

    public Boolean getStationDoesNotCommunicate() {
        return stationDoesNotCommunicate;
    }

    public void setStationDoesNotCommunicate(Boolean stationDoesNotCommunicate) {
        this.stationDoesNotCommunicate = stationDoesNotCommunicate;
    }

    public Boolean getSubscribedForNotifyWhenAvailable() {
        return subscribedForNotifyWhenAvailable;
    }

    public void setSubscribedForNotifyWhenAvailable(Boolean subscribedForNotifyWhenAvailable) {
        this.subscribedForNotifyWhenAvailable = subscribedForNotifyWhenAvailable;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public Long getStationOwnerId() {
        return stationOwnerId;
    }

    public void setStationOwnerId(Long stationOwnerId) {
        this.stationOwnerId = stationOwnerId;
    }

    public String getStationOwnerName() {
        return stationOwnerName;
    }

    public void setStationOwnerName(String stationOwnerName) {
        this.stationOwnerName = stationOwnerName;
    }

    public Long getStationOwnerDefaultDriverPlanId() {
        return stationOwnerDefaultDriverPlanId;
    }

    public void setStationOwnerDefaultDriverPlanId(Long stationOwnerDefaultDriverPlanId) {
        this.stationOwnerDefaultDriverPlanId = stationOwnerDefaultDriverPlanId;
    }

    public String getPartyLogo() {
        return partyLogo;
    }

    public void setPartyLogo(String partyLogo) {
        this.partyLogo = partyLogo;
    }

    public String getChargerHostLogo() {
        return chargerHostLogo;
    }

    public void setChargerHostLogo(String chargerHostLogo) {
        this.chargerHostLogo = chargerHostLogo;
    }

    public String getStationModelName() {
        return stationModelName;
    }

    public void setStationModelName(String stationModelName) {
        this.stationModelName = stationModelName;
    }

    public String getStationModelInstructionsVideoUrl() {
        return stationModelInstructionsVideoUrl;
    }

    public void setStationModelInstructionsVideoUrl(String stationModelInstructionsVideoUrl) {
        this.stationModelInstructionsVideoUrl = stationModelInstructionsVideoUrl;
    }

    public String getPicture1() {
        return picture1;
    }

    public void setPicture1(String picture1) {
        this.picture1 = picture1;
    }

    public String getPicture2() {
        return picture2;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public String getMap1() {
        return map1;
    }

    public void setMap1(String map1) {
        this.map1 = map1;
    }

    public String getMap2() {
        return map2;
    }

    public void setMap2(String map2) {
        this.map2 = map2;
    }

    public String getAddressAddress1() {
        return addressAddress1;
    }

    public void setAddressAddress1(String addressAddress1) {
        this.addressAddress1 = addressAddress1;
    }

    public String getAddressAddress2() {
        return addressAddress2;
    }

    public void setAddressAddress2(String addressAddress2) {
        this.addressAddress2 = addressAddress2;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressMunicipality() {
        return addressMunicipality;
    }

    public void setAddressMunicipality(String addressMunicipality) {
        this.addressMunicipality = addressMunicipality;
    }

    public String getAddressRegion() {
        return addressRegion;
    }

    public void setAddressRegion(String addressRegion) {
        this.addressRegion = addressRegion;
    }

    public String getAddressUsaStateCode() {
        return addressUsaStateCode;
    }

    public void setAddressUsaStateCode(String addressUsaStateCode) {
        this.addressUsaStateCode = addressUsaStateCode;
    }

    public String getAddressUsaStateName() {
        return addressUsaStateName;
    }

    public void setAddressUsaStateName(String addressUsaStateName) {
        this.addressUsaStateName = addressUsaStateName;
    }

    public String getAddressCountryName() {
        return addressCountryName;
    }

    public void setAddressCountryName(String addressCountryName) {
        this.addressCountryName = addressCountryName;
    }

    public String getAddressCountryIso2Code() {
        return addressCountryIso2Code;
    }

    public void setAddressCountryIso2Code(String addressCountryIso2Code) {
        this.addressCountryIso2Code = addressCountryIso2Code;
    }

    public String getAddressCountryIso3Code() {
        return addressCountryIso3Code;
    }

    public void setAddressCountryIso3Code(String addressCountryIso3Code) {
        this.addressCountryIso3Code = addressCountryIso3Code;
    }

    public Float getChargerAverageRating() {
        return chargerAverageRating;
    }

    public void setChargerAverageRating(Float chargerAverageRating) {
        this.chargerAverageRating = chargerAverageRating;
    }

    public Integer getChargerVoteCount() {
        return chargerVoteCount;
    }

    public void setChargerVoteCount(Integer chargerVoteCount) {
        this.chargerVoteCount = chargerVoteCount;
    }

    public List<StationTimeRangeDto> getOpeningTimes() {
        return openingTimes;
    }

    public void setOpeningTimes(List<StationTimeRangeDto> openingTimes) {
        this.openingTimes = openingTimes;
    }

    public List<StationSocketDto> getStationSockets() {
        return stationSockets;
    }

    public void setStationSockets(List<StationSocketDto> stationSockets) {
        this.stationSockets = stationSockets;
    }

    public List<StationReservationDto> getStationReservations() {
        return stationReservations;
    }

    public void setStationReservations(List<StationReservationDto> stationReservations) {
        this.stationReservations = stationReservations;
    }
}
