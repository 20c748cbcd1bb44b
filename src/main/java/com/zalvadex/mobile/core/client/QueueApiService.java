/*
 * Retrofit interface for the charging-queue endpoints under secured/, every one of them marked
 * RequestRetry. Site-specific calls put the site id in the URL path. The three lookups are GETs
 * with a fixed X-JSON-TYPES header and a caller-supplied Cookie header. Joining is a POST, and
 * accepting and leaving are PATCH requests with no parameters.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.JoinQueueResponse;
import com.zalvadex.mobile.core.model.api.SiteChargingQueueStatusDto;
import com.zalvadex.mobile.core.model.api.enums.SocketType;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QueueApiService {

    @RequestRetry
    @PATCH("secured/acceptQueue")
    Call<ControllerResponse<Object>> acceptQueue();

    @RequestRetry
    @Headers("X-JSON-TYPES: None")
    @GET("secured/findSiteChargingQueue/site/{siteId}")
    Call<ControllerResponse<SiteChargingQueueStatusDto>> findSiteChargingQueue(@Path("siteId") final Long siteId, @Header("Cookie") final String cookie);

    @RequestRetry
    @Headers("X-JSON-TYPES: None")
    @GET("secured/customerHasSiteChargingQueue/site/{siteId}")
    Call<ControllerResponse<Boolean>> customerHasSiteChargingQueue(@Path("siteId") final Long siteId, @Header("Cookie") final String cookie);

    /**
     * Both values are path segments, and Retrofit rejects a null path value with an exception
     * before sending. siteId and connectorType must therefore be non-null.
     */
    @RequestRetry
    @POST("secured/joinQueue/site/{siteId}/connector-type/{connectorType}")
    Call<ControllerResponse<JoinQueueResponse>> joinQueue(@Path("siteId") final Long siteId, @Path("connectorType") final SocketType connectorType);

    @RequestRetry
    @PATCH("secured/leaveQueue")
    Call<ControllerResponse<Object>> leaveQueue();

    @RequestRetry
    @Headers("X-JSON-TYPES: None")
    @GET("secured/validateJoinSiteChargingQueue/site/{siteId}")
    Call<ControllerResponse<Object>> validateJoinSiteChargingQueue(@Path("siteId") final Long siteId, @Header("Cookie") final String cookie);
}
