/*
 * Validates coupons and redeems external coupon codes. Each method forwards to the
 * CouponApiService proxy and passes the resulting call to enqueue with the caller's callback.
 * initialize must run first to create that proxy.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.coupon.CouponDto;
import com.zalvadex.mobile.core.model.api.enums.CouponType;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

public class CouponApi extends BaseApi {

    CouponApiService service;

    @Override
    public void initialize(String url, ObjectMapper objectMapper, OkHttpClient client) {
        super.initialize(url, objectMapper, client);
        this.service = createService(CouponApiService.class);
    }

    public void redeemExternalCoupon(String couponCode, ZalvadexCallback<ControllerResponse<Boolean>> callback) {
        enqueue(this.service.redeemExternalCoupon(couponCode), callback);
    }

    /**
     * sessionId is sent unchanged as the whole Cookie header value, and billingCurrencyId fills
     * the billingSpCurrencyId path segment.
     */
    public void validateCoupon(String sessionId, String code, CouponType couponType, Long billingCurrencyId, ZalvadexCallback<ControllerResponse<CouponDto>> callback) {
        enqueue(this.service.validateCoupon(sessionId, code, couponType, billingCurrencyId), callback);
    }
}
