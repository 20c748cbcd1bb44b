/*
 * Declares the coupon endpoints: a public GET that validates a code and a secured PUT that redeems
 * an external code, both passing their values in the URL path.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.coupon.CouponDto;
import com.zalvadex.mobile.core.model.api.enums.CouponType;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CouponApiService {
    /**
     * Adds a fixed X-JSON-TYPES header alongside the caller-supplied Cookie header.
     */
    @GET("public/coupon/validate/{code}/{couponType}/{billingSpCurrencyId}")
    @Headers({"X-JSON-TYPES: None"})
    Call<ControllerResponse<CouponDto>> validateCoupon(@Header("Cookie") String cookie, @Path("code") String code, @Path("couponType") CouponType couponType, @Path("billingSpCurrencyId") Long billingSpCurrencyId);

    @PUT("secured/coupon/external/{couponCode}")
    Call<ControllerResponse<Boolean>> redeemExternalCoupon(@Path("couponCode") String couponCode);
}
