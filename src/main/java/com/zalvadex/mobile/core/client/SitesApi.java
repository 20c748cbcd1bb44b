/*
 * Wraps the site map requests. initialize builds a SitesApiService through the inherited
 * createService. Each method builds a Call that takes a SiteMapDataQueryInfo body and passes it,
 * with the callback, to the inherited enqueue. sitesService is null until initialize runs.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;

public class SitesApi extends BaseApi {

    private SitesApiService sitesService;

    @Override
    public void initialize(String host, ObjectMapper objectMapper, OkHttpClient okHttpClient) {
        super.initialize(host, objectMapper, okHttpClient);

        sitesService = createService(SitesApiService.class);
    }

    public void findSiteListDataBySiteIds(final SiteMapDataQueryInfo query, final ZalvadexCallback<ControllerResponse<List<SiteListDataDto>>> callback) {
        enqueue(sitesService.findSiteListDataBySiteIds(query), callback);
    }

    /**
     * Unlike the other two methods, this one returns whatever Call enqueue gives back, as a raw
     * type, so the caller keeps a handle to the request.
     */
    public Call findSitesInBounds(final SiteMapDataQueryInfo query, final ZalvadexCallback<ControllerResponse<java.util.List<SiteMapDataDto>>> callback) {

        return enqueue(sitesService.findSitesInBounds(query), callback);
    }

    public void findStationsBySiteId(final SiteMapDataQueryInfo query, final ZalvadexCallback<ControllerResponse<java.util.List<StationDto>>> callback) {
        enqueue(sitesService.findStationsBySiteId(query), callback);
    }
}
