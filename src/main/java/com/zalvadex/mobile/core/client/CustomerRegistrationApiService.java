/*
 * Declares the public registration endpoints, all POST. Simple values go as form-encoded fields,
 * while registration forms, customer details and the member request travel as converted bodies.
 * The lookups of currencies, invited members and hosts carry RequestRetry. The activation call and
 * the two registration calls carry RequestTimeout with 90000, and the remaining calls carry
 * neither.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.client.http.RequestTimeout;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.BillingSpCurrencyDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.core.model.api.user.StationOwnerDto;
import com.zalvadex.mobile.driver.core.model.RegisterMemberRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerRegistrationApiService {
    @POST("public/preRegisterCustomerDetail")
    Call<ControllerResponse<Object>> preRegisterCustomerDetail(@Body CustomerDetailDto customerDetailDto);

    @POST("public/validatePlanEligibility")
    @FormUrlEncoded
    Call<ControllerResponse<Object>> validatePlanEligibility(@Field("billingPlanId") Long billingPlanId, @Field("customerEligibilityValue") String customerEligibilityValue);

    /**
     * Sends the whole registration form as the body, not a single field.
     */
    @POST("public/validateOemCardNumber")
    Call<ControllerResponse<Object>> validateOemCardNumber(@Body CustomerRegistrationFormDto customerRegistrationFormDto);

    @POST("public/resendActivationKeyByGuid")
    @FormUrlEncoded
    Call<ControllerResponse<Object>> resendActivationKeyByGuid(@Field("guid") String guid);

    @POST("public/activateCustomer")
    @FormUrlEncoded
    @RequestTimeout(90000)
    Call<ControllerResponse<Object>> activateCustomer(@Field("activationCode") String activationCode);

    @POST("public/findAvailableCurrencies")
    @RequestRetry
    Call<ControllerResponse<List<BillingSpCurrencyDto>>> findAvailableCurrencies();

    @POST("public/findInvitedMemberByToken")
    @FormUrlEncoded
    @RequestRetry
    Call<ControllerResponse<CustomerDetailDto>> findInvitedMemberByToken(@Field("token") String token);

    /**
     * The path segment is validateVINNumber, spelled differently from the Java method name
     * validateVinNumber.
     */
    @POST("public/validateVINNumber")
    @FormUrlEncoded
    Call<ControllerResponse<Object>> validateVinNumber(@Field("vinNumber") String vinNumber);

    /**
     * There is no FormUrlEncoded here: the form DTO is sent as a converted body, and the same DTO
     * type comes back in the response.
     */
    @POST("public/registerCustomer")
    @RequestTimeout(90000)
    Call<ControllerResponse<CustomerRegistrationFormDto>> registerCustomer(@Body CustomerRegistrationFormDto customerRegistrationFormDto);

    @POST("public/findHostByRegistrationNumber")
    @FormUrlEncoded
    @RequestRetry
    Call<ControllerResponse<StationOwnerDto>> findHostByRegistrationNumber(@Field("registrationNumber") String registrationNumber);

    /**
     * Takes the wrapper built by CustomerRegistrationApi.registerMemberWithToken, which bundles
     * the details with the invitation token.
     */
    @POST("public/registerMemberWithToken")
    @RequestTimeout(90000)
    Call<ControllerResponse<CustomerDetailDto>> registerMemberWithToken(@Body RegisterMemberRequest registerMemberRequest);
}
