/*
 * An empty Serializable class with no fields; an instance carries no data of its own.
 */
package com.zalvadex.mobile.core.model.api.coupon;

import java.io.Serializable;

public class CouponDto implements Serializable {
}
