/*
 * Query for stations made of a list of station ids, a LatLngBounds box, lists of socket types,
 * station statuses, charging speeds, site access levels and billing plan ids, and two Boolean
 * flags. Every field is nullable, starts null and is stored exactly as passed, with no checking in
 * this class. It holds the same eight filters, by name and type, as SiteMapDataQueryInfo, but
 * takes a list of ids and has no point or free text.
 */
package com.zalvadex.mobile.core.model.api.query;

import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds;
import java.io.Serializable;
import java.util.List;

public class StationQueryInfo implements Serializable {
    /**
     * Ids are Long station ids held in the caller's own list. An empty list is stored as empty and
     * is not turned into null.
     */
    private List<Long> filterByIds;
    /**
     * Corners come sorted when the box is built with LatLngBounds's four-argument constructor, and
     * isLike can compare two boxes by value.
     */
    private LatLngBounds filterByBounds;
    private List<SocketType> filterBySocketTypes;
    private List<StationStatus> filterByStationStatuses;
    private List<ChargingSpeed> filterByChargingSpeeds;
    private List<StationAccessLevel> filterBySiteAccessLevels;
    private List<Long> filterByBillingPlanIds;
    /**
     * Each Boolean flag has three states, and null remains unless a setter stores a value.
     */
    private Boolean filterByHasTeslaAdapter;
    private Boolean filterByIsManaged;

    public List<Long> getFilterByIds() {
        return filterByIds;
    }

    public void setFilterByIds(List<Long> filterByIds) {
        this.filterByIds = filterByIds;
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
}
