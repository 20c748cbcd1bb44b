/*
 * Lists fourteen external payment gateway kinds as named constants, the last being DUMMY.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class ExternalPaymentGatewayType {
    ADYEN,
    BRAIN_TREE,
    ELAVON,
    EVERY_PAY,
    GMO,
    KUSHKI,
    MONERIS,
    PAYMENTS_OS,
    PELECARD,
    STRIPE,
    VANTIV,
    WORLD_PAY,
    ZALVADEX,
    DUMMY
}
