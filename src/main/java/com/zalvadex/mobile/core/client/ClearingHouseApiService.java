package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.ExternalPaymentGatewayType;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Declares one form-encoded POST whose URL embeds the gateway type and whose body carries the
 * token as guid.
 */
public interface ClearingHouseApiService {
    /**
     * Retrofit fills {paymentGatewayType} by converting the enum argument to a string, so the
     * constant's text becomes the path segment.
     */
    @POST("clearingHouse/{paymentGatewayType}/checkResponseToken")
    @FormUrlEncoded
    Call<ControllerResponse<CustomerRegistrationFormDto>> checkResponseToken(@Path("paymentGatewayType") ExternalPaymentGatewayType externalPaymentGatewayType, @Field("guid") String guid);
}
