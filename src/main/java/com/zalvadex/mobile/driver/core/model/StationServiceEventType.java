/*
 * Lists station event kinds: begin, end, success and error for the plain, open and peak-time
 * fetches, a separate guest fetch error, and update events for station status, socket status,
 * socket reservation and estimation, plus a station refresh.
 */
package com.zalvadex.mobile.driver.core.model;

public
enum StationServiceEventType {
    FETCH_BEGIN,
    FETCH_END,
    FETCH_SUCCESS,
    FETCH_ERROR,
    FETCH_GUEST_ERROR,

    FETCH_OPEN_BEGIN,
    FETCH_OPEN_END,
    FETCH_OPEN_SUCCESS,
    FETCH_OPEN_ERROR,

    FETCH_PEAK_TIME_BEGIN,
    FETCH_PEAK_TIME_END,
    FETCH_PEAK_TIME_SUCCESS,
    FETCH_PEAK_TIME_ERROR,

    STATION_STATUS_UPDATE,
    SOCKET_STATUS_UPDATE,
    SOCKET_RESERVATION_UPDATE,
    ESTIMATION_UPDATE,
    STATION_REFRESH,
}
