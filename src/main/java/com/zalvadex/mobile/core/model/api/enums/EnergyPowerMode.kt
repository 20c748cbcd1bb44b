/*
 * Names the two power modes an energy-graph item can carry: ECO or FULL_POWER.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class EnergyPowerMode {
    ECO,
    FULL_POWER
}
