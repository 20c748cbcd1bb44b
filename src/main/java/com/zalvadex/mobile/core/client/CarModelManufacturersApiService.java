/*
 * Declares one POST with no parameters, so its body is empty; its three default retries are
 * recorded under /apiServer/public/findAllCarModelManufacturers.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;

public interface CarModelManufacturersApiService {

    @RequestRetry
    @POST("public/findAllCarModelManufacturers")
    Call<ControllerResponse<List<CarModelManufacturerDto>>> findAllCarModelManufacturers();
}
