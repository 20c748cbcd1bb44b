/*
 * Names two product categories, used by the category fields of statement rows and transaction
 * rows.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class BillingProductCategoryType {
    CHARGING_ACTIVITY,
    CHARGING_FEES
}
