/*
 * Posts card data to a token endpoint through Retrofit and OkHttp. Every request passes through an
 * interceptor that adds the app id, public key, environment and API version headers, taken from
 * the configuration. submit queues the call and returns at once, and the response or failure is
 * delivered to the Retrofit callback.
 */
package com.zalvadex.mobile.android.paymentMethods.paymentsos;

import com.zalvadex.mobile.android.paymentMethods.paymentsos.model.PayOsRequest;
import com.zalvadex.mobile.android.paymentMethods.paymentsos.model.PayOsResponse;
import com.zalvadex.mobile.core.client.jackson.JacksonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Callback;
import retrofit2.Retrofit;

public class PayOsService {

    PayOsApi api;
    protected Retrofit retrofit;
    protected PayOsConfiguration configuration;
    protected OkHttpClient httpClient;

    /**
     * One timeout value covers connect, write and read. The interceptor reads configuration only
     * when a request runs, so it sees the field assigned below even though the client is built
     * first.
     */
    public PayOsService(PayOsConfiguration config) {

        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .readTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .addInterceptor(this::addHeaders)
                .build();

        this.configuration = config;

        this.retrofit =
                new Retrofit.Builder()
                        .baseUrl(config.getBaseUrl())
                        .addConverterFactory(JacksonConverterFactory.createDefault())
                        .client(this.httpClient)
                        .build();


        api = retrofit.create(PayOsApi.class);
    }

    private Response addHeaders(Interceptor.Chain chain) throws IOException {

        // A missing app id, public key or API version is sent as an empty header rather than
        // omitted, and header() replaces any earlier value of the same name. testMode selects
        // "test", otherwise "live".
        Request request = chain.request().newBuilder()
                .header("app_id", configuration.getAppId() != null ? configuration.getAppId() : "")
                .header("public_key", configuration.getPublicKey() != null ? configuration.getPublicKey() : "")
                .header("x-payments-os-env", configuration.isTestMode() ? "test" : "live")
                .header("api-version", configuration.getApiVersion() != null ? configuration.getApiVersion() : "")
                .build();

        return chain.proceed(request);
    }

    public void submit(PayOsRequest request, Callback<PayOsResponse> callback) {
        api.createToken(request).enqueue(callback);
    }

}
