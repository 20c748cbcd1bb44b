/*
 * Station states decoded by ordinal from a nullable number: null gives null, 0 is AVAILABLE and 12
 * is FINISHING.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class StationStatus {
    AVAILABLE,
    OCCUPIED,
    FAULTED,
    UNAVAILABLE,
    NEW,
    UNKNOWN,
    RESERVED,
    IN_PROVISION,
    CHARGING,
    DISCHARGING,
    PAUSED,
    PREPARING,
    FINISHING;

    companion object {
        @JvmStatic
        fun valueOf(value: Number?): StationStatus? {
            if (value == null) return null;
            // values() is built on every call here rather than cached.
            return values()[value.toInt()]
        }
    }
}
