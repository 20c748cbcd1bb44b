/*
 * Declares thirteen card states in alphabetical order; inserting a new constant shifts the ordinal
 * of every constant after it.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class CardStatus {
    ACTIVE,
    BLOCKED,
    CANCELLED,
    DESTROYED,
    EXPIRED,
    INACTIVE,
    LOST,
    NOT_IN_USE_IN_DEFAULT,
    ORDERED,
    PENDING,
    SENT,
    STOLEN,
    SUSPENDED
}
