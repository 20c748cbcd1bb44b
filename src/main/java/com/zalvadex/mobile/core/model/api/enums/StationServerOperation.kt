package com.zalvadex.mobile.core.model.api.enums

/**
 * Server-side socket operations: reserving a socket now or by date, or cancelling a reservation.
 */
enum class StationServerOperation {
    CANCEL_SOCKET_RESERVATION,
    RESERVE_SOCKET_BY_DATE,
    RESERVE_SOCKET_NOW
}
