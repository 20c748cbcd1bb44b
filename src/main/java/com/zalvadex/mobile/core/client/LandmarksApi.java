/*
 * Sends the customer's landmark requests. initialize builds a LandmarksApiService proxy through
 * the inherited createService. Each public method asks that proxy for a Retrofit Call and passes
 * it, with the caller's callback, to the inherited enqueue. The service field is set only in
 * initialize, so initialize must run before any request method.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.LandmarkType;
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

public class LandmarksApi extends BaseApi {

    /**
     * Null until initialize runs. Every request method dereferences it, so calling one earlier
     * throws NullPointerException.
     */
    private LandmarksApiService landmarksService;

    @Override
    public void initialize(String host, ObjectMapper objectMapper, OkHttpClient okHttpClient) {
        super.initialize(host, objectMapper, okHttpClient);
        landmarksService = createService(LandmarksApiService.class);
    }

    public void deleteLandmark(final Long customerLandmarkId, final ZalvadexCallback<ControllerResponse<Object>> result) {
        enqueue(landmarksService.deleteCustomerLandmark(customerLandmarkId), result);
    }

    public void deleteLandmarkStation(final Long stationId, final ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(landmarksService.deleteCustomerLandmarkStation(stationId), callback);
    }

    public void findLandmarks(final LandmarkType landmarkType, final ZalvadexCallback<ControllerResponse<java.util.List<CustomerLandmarkDto>>> callback) {
        enqueue(landmarksService.findCustomerLandmarksByFilter(landmarkType), callback);
    }

    public void saveLandmark(final CustomerLandmarkDto customerLandmark, final ZalvadexCallback<ControllerResponse<CustomerLandmarkDto>> result) {
        enqueue(landmarksService.saveCustomerLandmark(customerLandmark), result);
    }
}
