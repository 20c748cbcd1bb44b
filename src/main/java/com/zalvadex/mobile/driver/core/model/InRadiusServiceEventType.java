/*
 * Steps of fetching and refreshing in-radius results, plus live site, station, socket and
 * reservation updates.
 */
package com.zalvadex.mobile.driver.core.model;

public enum InRadiusServiceEventType {
    FETCH_BEGIN,
    FETCH_END,
    FETCH_ERROR,
    FETCH_SUCCESS,
    REFRESH_END,
    REFRESH_ERROR,
    REFRESH_SUCCESS,
    SITE_STATUS_ERROR,
    SITE_STATUS_UPDATE,
    SOCKET_RESERVATION_UPDATE,
    SOCKET_STATUS_UPDATE,
    STATION_STATUS_UPDATE,
}
