/*
 * Holds a single constant, NO_ERROR, so a field of this type is either NO_ERROR or null.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class BillingErrorCode {
    NO_ERROR
}
