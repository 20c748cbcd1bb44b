/*
 * Names two coupon kinds, CHARGING and REGISTRATION, with no data beyond the constant name.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class CouponType {
    CHARGING,
    REGISTRATION
}
