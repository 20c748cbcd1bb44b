/*
 * Applies a per-path timeout from BaseApi, in milliseconds, to the connect, read and write
 * timeouts of each call before passing the request on.
 */
package com.zalvadex.mobile.core.client.http;

import com.zalvadex.mobile.core.client.BaseApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();


        // The lookup key is the raw, still percent-encoded path of the URL.
        Integer intervalValue = BaseApi.getRequestTimeout(request.url().uri().getRawPath());

        // A null value keeps the chain's current timeouts, which are then re-applied unchanged.
        if (intervalValue != null) {
            connectTimeout = intervalValue;
            readTimeout = intervalValue;
            writeTimeout = intervalValue;
        }

        TimeUnit unit = TimeUnit.MILLISECONDS;

        chain = chain.withConnectTimeout(connectTimeout, unit);
        chain = chain.withReadTimeout(readTimeout, unit);
        chain = chain.withWriteTimeout(writeTimeout, unit);

        return  chain.proceed(request);
    }
}
