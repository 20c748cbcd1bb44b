/*
 * Declares one form-encoded POST that sends countryCode as a form field; createService records its
 * RequestRetry mark, three further attempts by default, under /apiServer/public/findTaxOffices.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface B2bTaxApiService {

    /**
     * Tax offices of one country, keyed by office code.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("public/findTaxOffices")
    Call<ControllerResponse<Map<String, String>>> findTaxOffices(@Field("countryCode") String countryCode);
}
