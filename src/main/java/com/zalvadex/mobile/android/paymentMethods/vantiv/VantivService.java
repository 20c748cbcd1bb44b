/*
 * Sends a card-token request to a Vantiv endpoint using Retrofit and OkHttp. The constructor
 * builds the HTTP client and the Retrofit API from a VantivConfiguration and keeps that
 * configuration. submit reads the paypage, order and card fields from it only when called, so the
 * card details sent are whatever was set on the configuration before submit.
 */
package com.zalvadex.mobile.android.paymentMethods.vantiv;

import com.zalvadex.mobile.android.paymentMethods.vantiv.model.VantivResponse;
import com.zalvadex.mobile.core.client.jackson.JacksonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class VantivService {

    VantivApi api;
    protected Retrofit retrofit;
    protected OkHttpClient httpClient;
    protected VantivConfiguration configuration;

    public VantivService(VantivConfiguration configuration) {

        // One timeout value, in seconds, is used for connect, write and read. A null timeout fails
        // here when it is unboxed.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(configuration.getTimeout(), TimeUnit.SECONDS)
                .writeTimeout(configuration.getTimeout(), TimeUnit.SECONDS)
                .readTimeout(configuration.getTimeout(), TimeUnit.SECONDS)
                .addInterceptor(VantivService::proceed).build();

        this.configuration = configuration;
        this.retrofit =
                new Retrofit.Builder()
                        .baseUrl(configuration.getBaseUrl())
                        .addConverterFactory(JacksonConverterFactory.createDefault())
                        .client(httpClient)
                        .build();
        api = retrofit.create(VantivApi.class);
    }

    // Pass-through interceptor: forwards the request unchanged
    private static Response proceed(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public void submit(Callback<VantivResponse> callback) {
        // A new Call is built on each submit because a Retrofit Call can be executed only once.
        // enqueue returns at once, and the callback receives the response or the failure later.
        Call<VantivResponse> call =
                api.requestToken(configuration.getPaypageId(),
                        configuration.getReportGroup(),
                        configuration.getOrderId(),
                        configuration.getId(),
                        configuration.getAccountNumber(),
                        configuration.getCvv2());
        call.enqueue(callback);
    }
}
