/*
 * Creates a ConfigurationsApiService proxy during initialize, after the base setup, and defines no
 * request methods of its own.
 */
package com.zalvadex.mobile.core.client;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

public class ConfigurationsApi extends BaseApi {

    private ConfigurationsApiService service;

    @Override
    public void initialize(String url, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(url, mapper, client);
        this.service = createService(ConfigurationsApiService.class);
    }
}
