/*
 * Checks coupon codes and redeems external coupons through the coupon API, reporting through an
 * ApiCallback. Both methods call onStart first, then onSuccess or onError, each chained with
 * onComplete. validateCode also reads the session and remember-me cookies from the process-wide
 * cookie handler and sends them as one explicit header value.
 */
package com.zalvadex.mobile.driver.core.service;

import android.text.TextUtils;

import com.zalvadex.mobile.core.client.CouponApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.client.http.JEESessionCookieManager;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.coupon.CouponDto;
import com.zalvadex.mobile.core.model.api.enums.CouponType;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.service.ApiCallback;
import com.zalvadex.mobile.core.service.ApiService;

import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CouponService {
	CouponApi couponApi;

	public CouponService(ApiService apiService) {
		this.couponApi = apiService.getCouponApi();
	}

	public void validateCode(final String code, final CouponType couponType, final Long chargingStationId, final ApiCallback<Void> callback) {
		callback.onStart();

		// Pass the current session cookies explicitly with the request
		JEESessionCookieManager cookieManager = (JEESessionCookieManager) CookieHandler.getDefault();
		String sessionCookie = cookieManager.getSessionCookie();
		String rememberMeCookie = cookieManager.getRememberMeCookie();
		List<String> cookies = new ArrayList<>();
		if (sessionCookie != null) {
			cookies.add(sessionCookie);
		}
		if (rememberMeCookie != null) {
			cookies.add(rememberMeCookie);
		}
		// Stays null when neither cookie exists. With both present it becomes the session cookie,
		// "; ", then the remember-me cookie.
		String cookiesStr = null;
		if (!cookies.isEmpty()) {
			cookiesStr = TextUtils.join("; ", cookies);
		}
		couponApi.validateCoupon(cookiesStr, code, couponType, chargingStationId, new ZalvadexCallback<ControllerResponse<CouponDto>>() {
			@Override
			public void success(ControllerResponse<CouponDto> couponDtoControllerResponse, Response response) {
				if (responseSuccess(couponDtoControllerResponse)) {
					callback.onSuccess().onComplete();
				} else {
					callback.onError(couponDtoControllerResponse).onComplete();
				}
			}

			@Override
			public void onFailure(Throwable error, Response<ControllerResponse<CouponDto>> response) {
				// Uses the HTTP status message when a response arrived, otherwise null.
				callback.onError(ErrorType.UNEXPECTED_ERROR, response == null ? null : response.message()).onComplete();
			}
		});
	}

	/**
	 * Sends the code to the external-coupon redeem endpoint. The Boolean data is not inspected, so
	 * only the response's success flag decides the outcome.
	 */
	public void validateAdHocCoupon(final String couponCam, final ApiCallback<Void> callback) {
		callback.onStart();
		couponApi.redeemExternalCoupon(couponCam, new ZalvadexCallback<ControllerResponse<Boolean>>() {
			@Override
			public void success(ControllerResponse<Boolean> isValid, Response response) {
				if (responseSuccess(isValid)) {
					callback.onSuccess().onComplete();
				} else {
					callback.onError(isValid).onComplete();
				}
			}

			@Override
			public void onFailure(Throwable error, Response<ControllerResponse<Boolean>> response) {
				// Any failure here is reported as NETWORK_ERROR, while validateCode reports
				// UNEXPECTED_ERROR.
				callback.onError(ErrorType.NETWORK_ERROR, null).onComplete();
			}
		});

	}
}
