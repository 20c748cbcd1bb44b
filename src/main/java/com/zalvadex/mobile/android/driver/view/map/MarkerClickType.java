package com.zalvadex.mobile.android.driver.view.map;

/**
 * What a tap on a map marker stands for: one station, several stations at the same place, or a
 * cluster made by the server.
 */
public enum MarkerClickType {
    SINGLE_STATION,
    MANY_STATIONS,
    SERVER_CLUSTER,
    UNKNOWN
}
