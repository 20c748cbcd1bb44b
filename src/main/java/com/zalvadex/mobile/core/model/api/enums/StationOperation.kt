package com.zalvadex.mobile.core.model.api.enums

/**
 * Station operation kinds: auto-charge or card enrollment, starting a charge, and stopping one.
 */
enum class StationOperation {
    AUTO_CHARGE_ENROLLMENT,
    CARD_ENROLLMENT,
    START_CHARGE_FROM_SERVER,
    START_CHARGE_NOW,
    STOP_CHARGE_FROM_SERVER
}
