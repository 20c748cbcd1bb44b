/*
 * Card types decoded from a numeric code by ordinal, so declaration order fixes each code's
 * meaning.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class BillingCardType {
    VISA, MASTERCARD, AMERICAN_EXPRESS, DISCOVER, DINERS, ECHECK, BANKCARD, JCB, MAESTRO, MASTERPASS, LASER , ISRACARD, SEPA_DIRECT_DEBIT;

    companion object {
        fun valueOf(value: Number?): BillingCardType? {
            if (value == null) return null;
            // 4 gives DINERS, and a fractional number is truncated by toInt.
            return values()[value.toInt()];
        }
    }
}
