/*
 * Declares the customer detail endpoints, mostly secured POSTs. DTO payloads go as bodies, and
 * single ids go as form-encoded customerDetailId fields. The profile picture upload takes a
 * multipart body, with both ids in the path. Only validateOtpPersonalDetails uses the public
 * prefix.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.ProfileDetailsUpdateFormDto;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomerDetailsApiService {
    @POST("secured/updateProfile")
    Call<ControllerResponse<CustomerDetailDto>> updateProfile(@Body ProfileDetailsUpdateFormDto profileDetailsUpdateFormDto);

    /**
     * findCustomerMembers and findCustomerDetail are the only methods here marked RequestRetry.
     */
    @RequestRetry
    @POST("secured/findCustomerMembers")
    Call<ControllerResponse<List<CustomerDetailDto>>> findCustomerMembers();

    @POST("public/validateOtpPersonalDetails")
    Call<ControllerResponse<Object>> validateOtpPersonalDetails(@Body CustomerDetailDto customerDetailDto);

    @POST("secured/updateCustomerMember")
    Call<ControllerResponse<CustomerDetailDto>> updateCustomerMember(@Body CustomerDetailDto customerDetailDto);

    @POST("secured/resendMemberInvitation")
    @FormUrlEncoded
    Call<ControllerResponse<Object>> resendMemberInvitation(@Field("customerDetailId") Long customerDetailId);

    /**
     * The MultipartBody is passed through as the request body with its own content type, since no
     * Multipart annotation is present. The response is read as a String.
     */
    @POST("secured/customer/profile-picture/upload/{memberId}/{customerDetailId}")
    Call<String> uploadProfilePicture(@Body MultipartBody multipartBody, @Path("memberId") Long memberId, @Path("customerDetailId") Long customerDetailId);

    @RequestRetry
    @POST("secured/findCustomerDetail")
    Call<ControllerResponse<CustomerDetailDto>> findCustomerDetail();

    @POST("secured/deleteCustomerMember")
    @FormUrlEncoded
    Call<ControllerResponse<Object>> deleteCustomerMember(@Field("customerDetailId") Long customerDetailId);

    @POST("secured/createCustomerMember")
    Call<ControllerResponse<CustomerDetailDto>> createCustomerMember(@Body CustomerDetailDto customerDetailDto);

    /**
     * Sends an empty POST; no parameters identify the account.
     */
    @POST("secured/deleteUserByCustomerRequest")
    Call<ControllerResponse<Object>> deleteUserByCustomerRequest();
}
