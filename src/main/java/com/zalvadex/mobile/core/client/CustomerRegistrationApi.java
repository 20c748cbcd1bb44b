/*
 * Drives customer sign-up and member onboarding over public endpoints. That covers
 * pre-registration, validation of plan eligibility, VIN and OEM card numbers, registration,
 * activation, activation key resend, currency and host lookup, and invitation handling. Most
 * methods pass their arguments straight to the CustomerRegistrationApiService proxy and enqueue
 * the call with the caller's callback. registerMemberWithToken first wraps its two arguments into
 * one request object, and registerCustomerCall returns the unstarted call instead of enqueueing
 * it. initialize must run first to create the proxy.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.BillingSpCurrencyDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.core.model.api.user.StationOwnerDto;
import com.zalvadex.mobile.driver.core.model.RegisterMemberRequest;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;

public class CustomerRegistrationApi extends BaseApi {

    /**
     * Created in initialize; null until then.
     */
    private CustomerRegistrationApiService service;

    @Override
    public void initialize(String domain, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(domain, mapper, client);
        this.service = createService(CustomerRegistrationApiService.class);
    }

    public void registerMemberWithToken(CustomerDetailDto customerDetailDto, String invitationToken, ZalvadexCallback<ControllerResponse<CustomerDetailDto>> callback) {
        // The DTO and token are combined into one RegisterMemberRequest because the endpoint takes
        // a single body rather than separate fields.
        RegisterMemberRequest request = new RegisterMemberRequest(customerDetailDto, invitationToken);
        enqueue(this.service.registerMemberWithToken(request), callback);
    }

    public void activateCustomer(String activationCode, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.activateCustomer(activationCode), callback);
    }

    public void findAvailableCurrencies(ZalvadexCallback<ControllerResponse<List<BillingSpCurrencyDto>>> callback) {
        enqueue(this.service.findAvailableCurrencies(), callback);
    }

    public void findHostByRegistrationNumber(String registrationNumber, ZalvadexCallback<ControllerResponse<StationOwnerDto>> callback) {
        enqueue(this.service.findHostByRegistrationNumber(registrationNumber), callback);
    }

    public void findInvitedMemberByToken(String token, ZalvadexCallback<ControllerResponse<CustomerDetailDto>> callback) {
        enqueue(this.service.findInvitedMemberByToken(token), callback);
    }

    public void preRegisterCustomer(CustomerDetailDto customerDetailDto, ZalvadexCallback<ControllerResponse<Object>> callback) {
        // The service method is named preRegisterCustomerDetail, and it posts the DTO as the body.
        enqueue(this.service.preRegisterCustomerDetail(customerDetailDto), callback);
    }

    public void registerCustomer(CustomerRegistrationFormDto registrationForm, ZalvadexCallback<ControllerResponse<CustomerRegistrationFormDto>> callback) {
        enqueue(this.service.registerCustomer(registrationForm), callback);
    }

    /**
     * guid is posted as the form field guid to resendActivationKeyByGuid.
     */
    public void resendActivationKey(String guid, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.resendActivationKeyByGuid(guid), callback);
    }

    /**
     * Returns a new Retrofit Call without starting it, so the caller chooses execute or enqueue. A
     * Retrofit Call can run only once; use clone to repeat it.
     */
    public Call<ControllerResponse<CustomerRegistrationFormDto>> registerCustomerCall(CustomerRegistrationFormDto registrationForm) {
        return this.service.registerCustomer(registrationForm);
    }

    public void validateOemCardNumber(CustomerRegistrationFormDto registrationForm, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.validateOemCardNumber(registrationForm), callback);
    }

    /**
     * Both values go as form fields; customerEligibilityValue is sent as given.
     */
    public void validatePlanEligibility(Long billingPlanId, String customerEligibilityValue, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.validatePlanEligibility(billingPlanId, customerEligibilityValue), callback);
    }

    public void validateVinNumber(String vinNumber, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.validateVinNumber(vinNumber), callback);
    }
}
