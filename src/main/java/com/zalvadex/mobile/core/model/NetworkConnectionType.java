/*
 * Seven connection kinds: cellular generations, ethernet, Wi-Fi, unknown and none.
 */
package com.zalvadex.mobile.core.model;

public enum NetworkConnectionType {
    TYPE_2G,
    TYPE_3G,
    TYPE_4G,
    TYPE_ETHERNET,
    TYPE_WIFI,
    TYPE_UNKNOWN,
    TYPE_NONE,
}
