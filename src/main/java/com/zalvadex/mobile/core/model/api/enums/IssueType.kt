package com.zalvadex.mobile.core.model.api.enums

/**
 * What a reported issue concerns: a card, a station, a vehicle, or something general.
 */
enum class IssueType {
    CARD,
    GENERAL,
    STATION,
    VEHICLE
}
