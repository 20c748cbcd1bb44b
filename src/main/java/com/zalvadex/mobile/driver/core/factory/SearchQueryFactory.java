/*
 * Both public methods turn the same preferences into the same set of filters; the station query is
 * also limited to the map bounds. Socket types pass through the shared socketTypes helper first.
 * Each other filter is set only when its preference is on or present, while the managed filter is
 * always set, either to true or to null. Lists taken from the preferences are copied into new
 * ArrayLists rather than shared.
 */
package com.zalvadex.mobile.driver.core.factory;

import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderSocketTypeDto;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the station and site queries from the driver's find-station filter. Socket types are
 * kept only when the service provider offers them; a filter that is off adds no condition.
 */
public final class SearchQueryFactory {

    private SearchQueryFactory() {
    }

    /**
     * Builds the site query with no geographic bounds; apart from that it sets the same filters as
     * createStationQueryInfo.
     */
    public static SiteMapDataQueryInfo createSiteMapDataQueryInfo(List<ServiceProviderSocketTypeDto> connectors,
                                                                  DriverPreferencesService preferences) {
        SiteMapDataQueryInfo query = new SiteMapDataQueryInfo();
        // May set null, meaning no socket filter, when nothing is chosen or when no chosen type is
        // offered.
        query.setFilterBySocketTypes(socketTypes(connectors, preferences));
        if (ObjUtil.isTrue(preferences.getFindStationFilterOnlyAvailableChargers())) {
            query.setFilterByStationStatuses(Collections.singletonList(StationStatus.AVAILABLE));
        }
        if (ObjUtil.isTrue(preferences.getFindStationFilterHasTeslaAdapter())) {
            query.setFilterByHasTeslaAdapter(true);
        }
        // managed stations only, unless third-party stations are shown too
        query.setFilterByIsManaged(ObjUtil.isTrue(preferences.getFindStationFilterShowThirdParty()) ? null : true);
        // A null plan id adds no plan filter; a set id becomes a one-element list.
        Long billingPlanId = preferences.getFindStationFilterBillingPlanId();
        if (billingPlanId != null) {
            query.setFilterByBillingPlanIds(Collections.singletonList(billingPlanId));
        }
        // Copied into a new list, so later changes to the preference's collection do not change
        // the list held by the query.
        if (preferences.getChargingSpeeds() != null) {
            query.setFilterByChargingSpeeds(new ArrayList<>(preferences.getChargingSpeeds()));
        }
        if (preferences.getAccessLevels() != null) {
            query.setFilterBySiteAccessLevels(new ArrayList<>(preferences.getAccessLevels()));
        }
        return query;
    }

    public static StationQueryInfo createStationQueryInfo(List<ServiceProviderSocketTypeDto> connectors,
                                                          LatLngBounds bounds,
                                                          DriverPreferencesService preferences) {
        StationQueryInfo query = new StationQueryInfo();
        // Bounds are set as passed, with no null check.
        query.setFilterByBounds(bounds);
        query.setFilterBySocketTypes(socketTypes(connectors, preferences));
        if (ObjUtil.isTrue(preferences.getFindStationFilterOnlyAvailableChargers())) {
            query.setFilterByStationStatuses(Collections.singletonList(StationStatus.AVAILABLE));
        }
        if (ObjUtil.isTrue(preferences.getFindStationFilterHasTeslaAdapter())) {
            query.setFilterByHasTeslaAdapter(true);
        }
        // True restricts the query to managed stations; null sends no managed condition at all.
        query.setFilterByIsManaged(ObjUtil.isTrue(preferences.getFindStationFilterShowThirdParty()) ? null : true);
        Long billingPlanId = preferences.getFindStationFilterBillingPlanId();
        if (billingPlanId != null) {
            query.setFilterByBillingPlanIds(Collections.singletonList(billingPlanId));
        }
        if (preferences.getChargingSpeeds() != null) {
            query.setFilterByChargingSpeeds(new ArrayList<>(preferences.getChargingSpeeds()));
        }
        if (preferences.getAccessLevels() != null) {
            query.setFilterBySiteAccessLevels(new ArrayList<>(preferences.getAccessLevels()));
        }
        return query;
    }

    /**
     * The chosen socket types the provider offers, or null when none is chosen.
     */
    private static List<SocketType> socketTypes(List<ServiceProviderSocketTypeDto> connectors,
                                                DriverPreferencesService preferences) {
        // Example: chosen [X, Y] with connectors that offer only Y gives [Y]. Connectors that
        // offer neither give null, not an empty list, so the query then has no socket filter.
        List<SocketType> chosen = preferences.getFindStationFilterSocketType();
        if (chosen == null || chosen.isEmpty()) {
            return null;
        }
        // Without a connector list, every chosen type passes and is copied into a new list.
        if (connectors == null) {
            return new ArrayList<>(chosen);
        }
        List<SocketType> offered = new ArrayList<>();
        for (SocketType socketType : chosen) {
            for (ServiceProviderSocketTypeDto connector : connectors) {
                // Types match by enum constant name, so the connector's type and the chosen
                // SocketType match when their names agree. The break adds a chosen type at most
                // once, however many connectors offer it. Connectors with a null type are skipped.
                if (connector.getSocketType() != null && connector.getSocketType().name().equals(socketType.name())) {
                    offered.add(socketType);
                    break;
                }
            }
        }
        return offered.isEmpty() ? null : offered;
    }
}
