/*
 * Asks an external coupon service how many ads apply to a driver and hands that count to a
 * listener on the main thread. The constructor builds the full query URL once. doInBackground
 * issues a blocking GET through a new OkHttpClient with 15-second connect and read timeouts, reads
 * the JSON field ads into adCount, and records any failure in error. onPostExecute posts the
 * success callback only when no error was recorded, then drops its context reference.
 */
package com.zalvadex.mobile.android.core.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ExternalCouponCheckTask extends AsyncTask<String, Void, Void> {

    private Context context;
    private final String url;
    SuccessListener successListener;
    /**
     * Written on the background thread and checked in onPostExecute; any non-null value suppresses
     * the success callback.
     */
    Exception error;

    /**
     * Stays null when the response has no body or no ads value.
     */
    private Integer adCount;

    public ExternalCouponCheckTask(Context context,
                                   String countryIsoCode,
                                   Long driverId,
                                   String couponCheckingUrl,
                                   SuccessListener successListener) {
        this.context = context;
        String url = couponCheckingUrl;
        // Parameters are appended as plain text, so driver 7 and code DE add
        // ?property=7&country=de to the base URL; a null driverId becomes the text null.
        url += "?property=" + driverId;
        if (countryIsoCode != null && !countryIsoCode.isEmpty()) {
            url += "&country=" + countryIsoCode.toLowerCase();
        }
        this.url = url;
        this.successListener = successListener;
    }

    @Override
    protected Void doInBackground(String... params) {

        try {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            httpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
            httpClientBuilder.readTimeout(15, TimeUnit.SECONDS);

            OkHttpClient httpClient = httpClientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.url(url);
            ObjectMapper mapper = new ObjectMapper();
            requestBuilder.get();

            Call call = httpClient.newCall(requestBuilder.build());

            // Blocks until the response arrives or a timeout fires; the HTTP status is not
            // checked, so any returned body is parsed.
            Response response = call.execute();
            ResponseBody body = response.body();
            if (body != null) {
                byte[] r = body.bytes();
                try {
                    ExternalCouponCheckResponse res = mapper.readValue(r, ExternalCouponCheckResponse.class);
                    if (res != null) {
                        if (res.adCount != null) {
                            this.adCount = res.adCount;
                        }
                    }
                } catch (IOException e) {
                    // A body that does not parse into the response type counts as an error, so no
                    // success is reported.
                    error = e;
                }
            }
        } catch (Exception e) {
            error = e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Handler mainHandler = new Handler(context.getMainLooper());

        // Success may still carry a null count when the body was missing or lacked ads.
        if (error == null) {
            if (successListener != null)
                mainHandler.post(() -> notifySuccess());
        }

        // The handler already holds the main looper, so clearing the context does not affect the
        // callback posted above.
        context = null;
    }

    private void notifySuccess() {
        successListener.onSuccess(adCount);
    }


    public interface SuccessListener {
        public void onSuccess(Integer promotionsCount);
    }


    static class ExternalCouponCheckResponse {
        /**
         * Maps the JSON key ads onto adCount; under Jackson's default settings any other key in
         * the body makes parsing fail.
         */
        @JsonProperty("ads")
        public Integer adCount;
    }
}
