package com.zalvadex.mobile.core.model.api.enums

/**
 * Passed through unchanged from an entered card to the billing card; the app names no value, so a
 * value from the server is read as null.
 */
enum class PaymentMethodType
