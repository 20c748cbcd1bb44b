package com.zalvadex.mobile.core.model.api.enums

/**
 * A socket's own status, declared in the order of StationStatus for the values both share.
 */
enum class SocketStatus {
    AVAILABLE,
    FAULTED,
    UNAVAILABLE,
    NEW,
    UNKNOWN,
    RESERVED,
    CHARGING,
    DISCHARGING,
    PAUSED,
    PREPARING,
    FINISHING
}
