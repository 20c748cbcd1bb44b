/*
 * Declares the plan types a BillingPlanDto can carry; IN_CHARGE is the only constant.
 */
package com.zalvadex.mobile.core.model.api.billing

enum class BillingPlanType {
    IN_CHARGE
}
