/*
 * Wraps one lookup of a country's tax offices: initialize builds Retrofit and the service, and
 * findTaxOffices hands the service's Call to enqueue, which answers on the main thread.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import okhttp3.OkHttpClient;

public class B2bTaxApi extends BaseApi {

    private B2bTaxApiService service;

    @Override
    public void initialize(String url, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(url, mapper, client);
        // Must follow super.initialize, because createService reads the Retrofit that call builds
        // and records the retried path.
        this.service = createService(B2bTaxApiService.class);
    }

    public void findTaxOffices(String countryCode, ZalvadexCallback<ControllerResponse<Map<String, String>>> callback) {
        enqueue(this.service.findTaxOffices(countryCode), callback);
    }
}
