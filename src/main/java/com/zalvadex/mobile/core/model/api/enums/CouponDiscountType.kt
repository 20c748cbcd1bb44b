/*
 * Coupon discount kinds decoded by ordinal: 0 is AMOUNT, 1 is RATE, and null stays null.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class CouponDiscountType {
    AMOUNT ,
    RATE;

    companion object {
        fun valueOf(value: Number?): CouponDiscountType? {
            if (value == null) return null;
            return values()[value.toInt()]
        }
    }
}
