package com.zalvadex.mobile.android.driver.view.neareststation.mode

/**
 * The states of the nearest-station view; each one has its state object in
 * AbstractNearestStationMode.
 */
enum class DisplayMode {
    FINDING_LOCATION,
    FINDING_LAST_SOCKET,
    RETRY_NO_STATION,
    RETRY,
    RETRY_NO_GPS,
    CHARGING_SOCKET,
    HAS_STATION
}
