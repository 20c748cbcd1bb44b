package com.zalvadex.mobile.core.model.api.billing

/**
 * Type of a monthly statement, shown only through its label; the app names no value, so a value
 * from the server is read as null.
 */
enum class BillingStatementType
