/*
 * Declares four secured POST endpoints for customer cars. Create and update send a CustomerCarDto
 * body, delete sends a form field, and the list call takes no input.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerCarsApiService {
    /**
     * Only findCustomerCars carries RequestRetry here; the create, update and delete calls do not.
     */
    @RequestRetry
    @POST("secured/findCustomerCars")
    Call<ControllerResponse<List<CustomerCarDto>>> findCustomerCars();

    @POST("secured/deleteCustomerCar")
    @FormUrlEncoded
    Call<ControllerResponse<Object>> deleteCustomerCar(@Field("customerCarId") Long customerCarId);

    @POST("secured/updateCustomerCar")
    Call<ControllerResponse<CustomerCarDto>> updateCustomerCar(@Body CustomerCarDto customerCarDto);

    @POST("secured/createCustomerCar")
    Call<ControllerResponse<CustomerCarDto>> createCustomerCar(@Body CustomerCarDto customerCarDto);
}
