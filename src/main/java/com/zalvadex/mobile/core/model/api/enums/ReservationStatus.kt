package com.zalvadex.mobile.core.model.api.enums

/**
 * A reservation's state, as one of ACTIVE, FULLFIED or FUTURE.
 */
enum class ReservationStatus {
    ACTIVE,
    FULLFIED,
    FUTURE
}
