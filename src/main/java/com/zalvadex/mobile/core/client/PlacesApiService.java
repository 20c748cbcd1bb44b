/*
 * Retrofit interface for two public place endpoints, both marked RequestRetry. One is a GET by
 * reference, and the other is a POST that sends the query object as the body.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.geo.AbstractPlaceDto;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PlacesApiService {

    /**
     * Sends a fixed X-JSON-TYPES header plus the caller's Cookie header. Retrofit omits the Cookie
     * header when its value is null.
     */
    @RequestRetry
    @Headers("X-JSON-TYPES: None")
    @GET("public/findPlaceDetails")
    Call<ControllerResponse<AbstractPlaceDto>> findPlaceDetails(@Header("Cookie") final String cookie, @Query("reference") final String reference);

    @RequestRetry
    @POST("public/findPlacesByQuery")
    Call<ControllerResponse<java.util.List<AbstractPlaceDto>>> findPlacesByQuery(@Body final SiteMapDataQueryInfo query);
}
