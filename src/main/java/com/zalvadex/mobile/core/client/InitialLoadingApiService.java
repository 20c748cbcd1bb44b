/*
 * Declares the single public, form-encoded POST that returns the initial server data for a device.
 * It takes token, type, name and billing plan id as fields and is marked RequestRetry.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.InitialServerDataDto;
import com.zalvadex.mobile.core.model.api.enums.DeviceType;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InitialLoadingApiService {
    @RequestRetry
    @POST("public/getInitialServerData")
    @FormUrlEncoded
    Call<ControllerResponse<InitialServerDataDto>> getInitialServerData(@Field("deviceToken") String deviceToken, @Field("deviceType") DeviceType deviceType, @Field("deviceName") String deviceName, @Field("billingPlanId") Long billingPlanId);
}
