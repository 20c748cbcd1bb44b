/*
 * Charging speed levels decoded from an integer ordinal; fromInt caches values() on its first
 * call.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class ChargingSpeed {
    SLOW,
    SEMI_FAST,
    FAST,
    ULTRA_FAST;

    companion object {
        private var values: Array<ChargingSpeed>? = null

        @JvmStatic
        fun fromInt(value: Int): ChargingSpeed? {
            if (values == null) values = values()
            // 0 gives SLOW and 3 gives ULTRA_FAST; any other index throws.
            return values!![value]
        }
    }
}
