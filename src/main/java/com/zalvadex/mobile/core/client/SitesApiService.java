/*
 * Retrofit interface for three public site endpoints. Each is a POST marked RequestRetry that
 * sends the same SiteMapDataQueryInfo type as its request body.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SitesApiService {

    /**
     * Results arrive as SiteMapDataDto items, a different element type from the two lookups below,
     * although all three take the same query type.
     */
    @RequestRetry
    @POST("public/findSitesInBounds")
    Call<ControllerResponse<java.util.List<SiteMapDataDto>>> findSitesInBounds(@Body final SiteMapDataQueryInfo query);

    @RequestRetry
    @POST("public/findStationsBySiteId")
    Call<ControllerResponse<java.util.List<StationDto>>> findStationsBySiteId(@Body final SiteMapDataQueryInfo query);

    @RequestRetry
    @POST("public/findSiteListDataBySiteIds")
    Call<ControllerResponse<java.util.List<SiteListDataDto>>> findSiteListDataBySiteIds(@Body final SiteMapDataQueryInfo query);
}
