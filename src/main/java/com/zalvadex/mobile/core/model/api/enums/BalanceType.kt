/*
 * Names five balance types. The enum declares no fields or methods, so only the constant name
 * carries meaning.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class BalanceType {
    NON_PAYING,
    PAYMENT_IMMEDIATELY,
    POST_PAID,
    POST_PAID_IMMEDIATELY,
    PRE_PAID
}
