/*
 * Query for site map data built from many optional filters: site ids, a map box, socket types,
 * station statuses, charging speeds, site access levels, billing plan ids, two flags, a point and
 * free text. Every field is a nullable box or list that stays null until its setter runs, and this
 * class only stores the values. The eight filters it shares with StationQueryInfo have the same
 * names and types, so code that fills one can mirror the other.
 */
package com.zalvadex.mobile.core.model.api.query;

import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SiteMapDataQueryInfo implements Serializable {
    /**
     * A single site id and, separately, a list of site ids. The class does not relate the two, so
     * either or both may be set.
     */
    private Long filterBySiteId;
    private List<Long> filterBySiteIds;
    /**
     * When built with its four-argument constructor, the LatLngBounds has sorted corners, so the
     * two map corners can be passed in either order.
     */
    private LatLngBounds filterByBounds;
    /**
     * The list filters are kept by reference, not copied, and an empty list stays distinct from
     * null.
     */
    private List<SocketType> filterBySocketTypes;
    private List<StationStatus> filterByStationStatuses;
    private List<ChargingSpeed> filterByChargingSpeeds;
    /**
     * Site access levels reuse the StationAccessLevel enum, as StationQueryInfo's field of the
     * same name does.
     */
    private List<StationAccessLevel> filterBySiteAccessLevels;
    private List<Long> filterByBillingPlanIds;
    /**
     * Each boxed Boolean has three states: null, true or false. Nothing here turns null into
     * false.
     */
    private Boolean filterByHasTeslaAdapter;
    private Boolean filterByIsManaged;
    /**
     * The point is held as BigDecimal, unlike the Double pair in StationsInRadiusQueryInfo and the
     * Double coordinates of SiteListDataDto.
     */
    private BigDecimal filterByLatitude;
    private BigDecimal filterByLongitude;
    /**
     * Free text is stored as given, with no trimming or case change here.
     */
    private String filterByFreeText;

    public Long getFilterBySiteId() {
        return filterBySiteId;
    }

    public void setFilterBySiteId(Long filterBySiteId) {
        this.filterBySiteId = filterBySiteId;
    }

    public List<Long> getFilterBySiteIds() {
        return filterBySiteIds;
    }

    public void setFilterBySiteIds(List<Long> filterBySiteIds) {
        this.filterBySiteIds = filterBySiteIds;
    }

    public LatLngBounds getFilterByBounds() {
        return filterByBounds;
    }

    public void setFilterByBounds(LatLngBounds filterByBounds) {
        this.filterByBounds = filterByBounds;
    }

    public List<SocketType> getFilterBySocketTypes() {
        return filterBySocketTypes;
    }

    public void setFilterBySocketTypes(List<SocketType> filterBySocketTypes) {
        this.filterBySocketTypes = filterBySocketTypes;
    }

    public List<StationStatus> getFilterByStationStatuses() {
        return filterByStationStatuses;
    }

    public void setFilterByStationStatuses(List<StationStatus> filterByStationStatuses) {
        this.filterByStationStatuses = filterByStationStatuses;
    }

    public List<ChargingSpeed> getFilterByChargingSpeeds() {
        return filterByChargingSpeeds;
    }

    public void setFilterByChargingSpeeds(List<ChargingSpeed> filterByChargingSpeeds) {
        this.filterByChargingSpeeds = filterByChargingSpeeds;
    }

    public List<StationAccessLevel> getFilterBySiteAccessLevels() {
        return filterBySiteAccessLevels;
    }

    public void setFilterBySiteAccessLevels(List<StationAccessLevel> filterBySiteAccessLevels) {
        this.filterBySiteAccessLevels = filterBySiteAccessLevels;
    }

    public List<Long> getFilterByBillingPlanIds() {
        return filterByBillingPlanIds;
    }

    public void setFilterByBillingPlanIds(List<Long> filterByBillingPlanIds) {
        this.filterByBillingPlanIds = filterByBillingPlanIds;
    }

    public Boolean getFilterByHasTeslaAdapter() {
        return filterByHasTeslaAdapter;
    }

    public void setFilterByHasTeslaAdapter(Boolean filterByHasTeslaAdapter) {
        this.filterByHasTeslaAdapter = filterByHasTeslaAdapter;
    }

    public Boolean getFilterByIsManaged() {
        return filterByIsManaged;
    }

    public void setFilterByIsManaged(Boolean filterByIsManaged) {
        this.filterByIsManaged = filterByIsManaged;
    }

    public BigDecimal getFilterByLatitude() {
        return filterByLatitude;
    }

    public void setFilterByLatitude(BigDecimal filterByLatitude) {
        this.filterByLatitude = filterByLatitude;
    }

    public BigDecimal getFilterByLongitude() {
        return filterByLongitude;
    }

    public void setFilterByLongitude(BigDecimal filterByLongitude) {
        this.filterByLongitude = filterByLongitude;
    }

    public String getFilterByFreeText() {
        return filterByFreeText;
    }

    public void setFilterByFreeText(String filterByFreeText) {
        this.filterByFreeText = filterByFreeText;
    }
}
