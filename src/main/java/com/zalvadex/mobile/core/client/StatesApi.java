/*
 * Fetches the list of USA states through StatesApiService. Unlike the asynchronous clients,
 * fetchStates runs the call through execute and returns the response directly, so failures reach
 * the caller as a thrown Throwable instead of through a callback.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.address.UsaStateDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

public class StatesApi extends BaseApi {

    private StatesApiService statesService;

    @Override
    public void initialize(String baseUrl, ObjectMapper objectMapper, OkHttpClient client) {
        super.initialize(baseUrl, objectMapper, client);
        // statesService is set only here, so fetchStates fails if it is called before initialize.
        statesService = createService(StatesApiService.class);
    }

    public ControllerResponse<List<UsaStateDto>> fetchStates() throws Throwable {
        return execute(statesService.findAllStates());
    }
}
