/*
 * Station access levels decoded by ordinal through fromInt, which caches values(); 0 is USE_SITE
 * and 3 is TAXI_ONLY.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class StationAccessLevel {
    USE_SITE ,
    PUBLIC,
    PRIVATE,
    TAXI_ONLY;

    companion object {
        private var values: Array<StationAccessLevel>? = null

        @JvmStatic
        fun fromInt(value: Int): StationAccessLevel? {
            if (values == null) values = values()
            return values!![value]
        }
    }
}
