/*
 * Creates a ServiceProviderApiService proxy in initialize after the base setup. The class declares
 * no request methods of its own.
 */
package com.zalvadex.mobile.core.client;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

public class ServiceProviderApi extends BaseApi {

    private ServiceProviderApiService serviceProviderService;

    @Override
    public void initialize(String host, ObjectMapper objectMapper, OkHttpClient okHttpClient) {
        super.initialize(host, objectMapper, okHttpClient);

        serviceProviderService = createService(ServiceProviderApiService.class);
    }
}
