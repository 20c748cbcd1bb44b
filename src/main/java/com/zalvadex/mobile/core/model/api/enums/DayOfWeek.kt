package com.zalvadex.mobile.core.model.api.enums

/**
 * Declared Monday first; opening-hour lists sort and join consecutive days by this order.
 */
enum class DayOfWeek {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
