/*
 * Retrofit interface for the four landmark endpoints under secured/, all POST. The delete and find
 * calls send form-encoded fields, while save sends the DTO as the request body.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.LandmarkType;
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LandmarksApiService {

    @FormUrlEncoded
    @POST("secured/deleteCustomerLandmark")
    Call<ControllerResponse<Object>> deleteCustomerLandmark(@Field("customerLandmarkId") final Long customerLandmarkId);

    @POST("secured/saveCustomerLandmark")
    Call<ControllerResponse<CustomerLandmarkDto>> saveCustomerLandmark(@Body final CustomerLandmarkDto customerLandmark);

    /**
     * Only the lookup carries RequestRetry. The landmark type goes as the form field landmarkType,
     * and Retrofit leaves a null field value out of the body.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("secured/findCustomerLandmarksByFilter")
    Call<ControllerResponse<java.util.List<CustomerLandmarkDto>>> findCustomerLandmarksByFilter(@Field("landmarkType") final LandmarkType landmarkType);

    @FormUrlEncoded
    @POST("secured/deleteCustomerLandmarkStation")
    Call<ControllerResponse<Object>> deleteCustomerLandmarkStation(@Field("stationId") final Long stationId);
}
