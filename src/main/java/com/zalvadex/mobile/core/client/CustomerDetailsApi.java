/*
 * Manages customer details and members: lookup, create, update, delete, invitation resend, account
 * deletion, OTP check and profile picture upload. Each method forwards its arguments unchanged to
 * the CustomerDetailsApiService proxy. It then hands the resulting call to the inherited enqueue
 * with the caller's callback. initialize must run before any request, because the proxy is built
 * there from the base configuration.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.ProfileDetailsUpdateFormDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

public class CustomerDetailsApi extends BaseApi {

    /**
     * Assigned in initialize; null before that.
     */
    private CustomerDetailsApiService service;

    @Override
    public void initialize(String url, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(url, mapper, client);
        this.service = createService(CustomerDetailsApiService.class);
    }

    public void createCustomerMember(CustomerDetailDto customerDetail, ZalvadexCallback<ControllerResponse<CustomerDetailDto>> callback) {
        enqueue(this.service.createCustomerMember(customerDetail), callback);
    }

    public void deleteCustomerMember(Long customerDetailId, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.deleteCustomerMember(customerDetailId), callback);
    }

    /**
     * Sends no id, so this client does not choose which account is deleted.
     */
    public void deleteUserByCustomerRequest(ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.deleteUserByCustomerRequest(), callback);
    }

    public void findCustomerDetail(ZalvadexCallback<ControllerResponse<CustomerDetailDto>> callback) {
        enqueue(this.service.findCustomerDetail(), callback);
    }

    public void findCustomerMembers(ZalvadexCallback<ControllerResponse<List<CustomerDetailDto>>> callback) {
        enqueue(this.service.findCustomerMembers(), callback);
    }

    /**
     * memberId is sent as the customerDetailId form field.
     */
    public void resendMemberInvitation(Long memberId, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.resendMemberInvitation(memberId), callback);
    }

    public void updateProfile(ProfileDetailsUpdateFormDto form, ZalvadexCallback<ControllerResponse<CustomerDetailDto>> callback) {
        enqueue(this.service.updateProfile(form), callback);
    }

    public void updateCustomerMember(CustomerDetailDto customerDetailDto, ZalvadexCallback<ControllerResponse<CustomerDetailDto>> callback) {
        enqueue(this.service.updateCustomerMember(customerDetailDto), callback);
    }

    /**
     * Unlike the other methods, this callback receives a plain String response rather than a
     * ControllerResponse. customerId fills the memberId path segment.
     */
    public void uploadProfilePicture(MultipartBody file, Long customerId, Long customerDetailId, ZalvadexCallback<String> callback) {
        enqueue(this.service.uploadProfilePicture(file, customerId, customerDetailId), callback);
    }

    /**
     * Posts to a public path, unlike the other member calls, which use secured paths.
     */
    public void validateOtpPersonalDetails(CustomerDetailDto customerDetailsDto, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.validateOtpPersonalDetails(customerDetailsDto), callback);
    }
}
