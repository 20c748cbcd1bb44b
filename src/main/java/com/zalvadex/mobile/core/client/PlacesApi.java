/*
 * Wraps place lookups. initialize creates a PlacesApiService through the inherited createService,
 * and both request methods pass the Call it builds, with the caller's callback, to the inherited
 * enqueue. placesService is null until initialize runs.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.geo.AbstractPlaceDto;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

public class PlacesApi extends BaseApi {

    private PlacesApiService placesService;

    @Override
    public void initialize(String host, ObjectMapper objectMapper, OkHttpClient okHttpClient) {
        super.initialize(host, objectMapper, okHttpClient);

        placesService = createService(PlacesApiService.class);
    }

    /**
     * The cookie string is passed through as the Cookie header, and placeId becomes the reference
     * query parameter.
     */
    public void findPlaceDetails(final String cookie, final String placeId, final ZalvadexCallback<ControllerResponse<AbstractPlaceDto>> callback) {
        enqueue(placesService.findPlaceDetails(cookie, placeId), callback);
    }

    public void findPlacesByQuery(final SiteMapDataQueryInfo query, final ZalvadexCallback<ControllerResponse<List<AbstractPlaceDto>>> callback) {
        enqueue(placesService.findPlacesByQuery(query), callback);
    }
}
