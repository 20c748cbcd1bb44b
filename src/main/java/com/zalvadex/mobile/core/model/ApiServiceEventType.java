/*
 * Two constants, offline and online, for API service events.
 */
package com.zalvadex.mobile.core.model;

public enum ApiServiceEventType {
    API_OFFLINE,
    API_ONLINE,
}
