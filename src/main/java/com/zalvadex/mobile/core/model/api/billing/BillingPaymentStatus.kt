/*
 * Lists the four payment outcomes a billing record can carry, in declared order.
 */
package com.zalvadex.mobile.core.model.api.billing

enum class BillingPaymentStatus {
    FAILED,
    NOT_PAID,
    PAID,
    WRITE_OFF
}
