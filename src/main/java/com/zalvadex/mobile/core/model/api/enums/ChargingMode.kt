/*
 * Declares seven constants as one flat set: MODE1 to MODE4, then LEVEL1 to LEVEL3.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class ChargingMode {
    MODE1,
    MODE2,
    MODE3,
    MODE4,
    LEVEL1,
    LEVEL2,
    LEVEL3
}
