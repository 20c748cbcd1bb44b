/*
 * Declares the Retrofit endpoints behind UsersApi. Each is a POST to a path relative to the
 * service's base URL and returns a ControllerResponse envelope. Methods marked FormUrlEncoded send
 * their parameters as form fields named by the Field annotations, while getConsentData and logout
 * take no parameters.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.SimpleUserDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UsersApiService {

    @POST("secured/getLoggedInCustomerDetailConsentData")
    Call<ControllerResponse<CustomerDetailDto>> getConsentData();

    /**
     * Login posts the credentials as the form fields j_username and j_password, plus the
     * remember-me flag, and adds a fixed X-JSON: TYPED header.
     */
    @FormUrlEncoded
    @Headers({"X-JSON: TYPED"})
    @POST("j_spring_security_check_driver")
    Call<ControllerResponse<SimpleUserDto>> login(@Field("j_username") String username, @Field("j_password") String password, @Field("_spring_security_remember_me") String rememberMe);

    @POST("j_spring_security_logout")
    Call<ControllerResponse<Object>> logout();

    @FormUrlEncoded
    @POST("public/sendForgotPasswordNotification")
    Call<ControllerResponse<Object>> sendForgotPasswordNotification(@Field("email") String email, @Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @POST("public/setPasswordForUserWhichForgotPassword")
    Call<ControllerResponse<Object>> setPasswordForForgotPassword(@Field("token") String confirmationToken, @Field("newPassword") String newPassword);

    /**
     * The device identifier goes out under the field name tokenId.
     */
    @FormUrlEncoded
    @POST("secured/unregisterDeviceFromUser")
    Call<ControllerResponse<Object>> unregisterDeviceFromUser(@Field("tokenId") String deviceUuid);

    @FormUrlEncoded
    @POST("secured/updatePendingConsent")
    Call<ControllerResponse<CustomerDetailDto>> updatePendingConsent(
            @Field("userAcceptedProfiling") Boolean acceptedProfiling,
            @Field("userAcceptedTermsAndConditions") Boolean acceptedTerms);

}
