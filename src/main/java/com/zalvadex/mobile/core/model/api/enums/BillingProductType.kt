/*
 * Names nine billing product types, used by the product type fields of line items and transaction
 * rows.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class BillingProductType {
    ENERGY_FEE,
    RFID_CARD_PURCHASE,
    SETUP_FEE,
    SUBSCRIPTION_FEE,
    TRANSACTION_FEE,
    MINUTE_FEE,
    PLUG_TIME_MINUTE_FEE,
    HOURLY_FEE,
    PLUG_TIME_HOURLY_FEE
}
