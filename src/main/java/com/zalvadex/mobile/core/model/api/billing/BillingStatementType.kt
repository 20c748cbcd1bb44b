package com.zalvadex.mobile.core.model.api.billing

/**
 * Type of a monthly statement, shown only through its label; a value the app does not name is
 * read as null.
 */
enum class BillingStatementType {
    MONTHLY
}
