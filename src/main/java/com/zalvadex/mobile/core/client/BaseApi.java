package com.zalvadex.mobile.core.client;

import android.os.Handler;
import android.os.Looper;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.client.http.RequestTimeout;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.client.jackson.JacksonConverterFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Base of the API classes: builds Retrofit for <server>/apiServer/, creates the endpoint services and
 * runs their calls. The paths of endpoints marked RequestTimeout or RequestRetry are kept here, where
 * the interceptors look them up.
 */
public abstract class BaseApi {

    private static final String API_PATH = "%s/apiServer/";

    private static final Map<String, Integer> requestTimeouts = new ConcurrentHashMap<>();
    private static final Map<String, Integer> retryCounts = new ConcurrentHashMap<>();

    protected Retrofit retrofit;
    protected ObjectMapper mapper;

    /**
     * Points this API at serverUrl ("http(s)://host[:port]"). Subclasses create their service after
     * calling this.
     */
    public void initialize(String serverUrl, ObjectMapper mapper, OkHttpClient client) {
        this.mapper = mapper;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        this.retrofit = new Retrofit.Builder()
                .baseUrl(String.format(API_PATH, serverUrl))
                .client(client)
                // callbacks reach the callers on the main thread
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build();
    }

    protected <S> S createService(Class<S> serviceClass) {
        HttpUrl baseUrl = retrofit.baseUrl();
        for (Method method : serviceClass.getDeclaredMethods()) {
            String path = endpointPath(method);
            if (path == null) {
                continue;
            }
            HttpUrl url = baseUrl.resolve(path);
            String key = url != null ? url.encodedPath() : path;
            RequestTimeout timeout = method.getAnnotation(RequestTimeout.class);
            if (timeout != null) {
                requestTimeouts.put(key, timeout.value());
            }
            RequestRetry retry = method.getAnnotation(RequestRetry.class);
            if (retry != null) {
                retryCounts.put(key, retry.value());
            }
        }
        return retrofit.create(serviceClass);
    }

    private static String endpointPath(Method method) {
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof POST) {
                return ((POST) annotation).value();
            } else if (annotation instanceof GET) {
                return ((GET) annotation).value();
            } else if (annotation instanceof PUT) {
                return ((PUT) annotation).value();
            } else if (annotation instanceof DELETE) {
                return ((DELETE) annotation).value();
            }
        }
        return null;
    }

    /**
     * Sends the call; the callback, when given, gets success for a 2xx answer and onResponse or
     * onFailure otherwise.
     */
    protected <T> Call<T> enqueue(final Call<T> call, final ZalvadexCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    callback.success(response.body(), response);
                } else {
                    callback.onResponse(c, response);
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                if (callback != null && !c.isCanceled()) {
                    callback.onFailure(c, t);
                }
            }
        });
        return call;
    }

    /**
     * Runs the call on the calling thread and returns the body of a 2xx answer.
     */
    protected <T> T execute(Call<T> call) throws Throwable {
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new IOException("Request returned code " + response.code());
        }
        return response.body();
    }

    /**
     * Keeps nothing between calls, so there is nothing to drop. Calls still waiting for an answer
     * are not cancelled: the same login or logout event that clears the services also starts the
     * new session's initial data load, and the bus delivers it in no fixed order.
     */
    public void clear() {
    }

    /**
     * The RequestTimeout of the endpoint at this raw path, or null.
     */
    public static Integer getRequestTimeout(String path) {
        return lookup(requestTimeouts, path);
    }

    /**
     * The RequestRetry count of the endpoint at this raw path, or null when it is not retried.
     */
    public static Integer getRetryCount(String path) {
        return lookup(retryCounts, path);
    }

    private static Integer lookup(Map<String, Integer> values, String path) {
        if (path == null) {
            return null;
        }
        Integer value = values.get(path);
        if (value != null) {
            return value;
        }
        // paths with {placeholders} match any one segment in their place
        for (Map.Entry<String, Integer> entry : values.entrySet()) {
            String key = entry.getKey();
            if (key.contains("%7B") || key.contains("{")) {
                String regex = key.replaceAll("(%7B|\\{)[^/]*(%7D|\\})", "[^/]+");
                if (path.matches(regex)) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }
}
