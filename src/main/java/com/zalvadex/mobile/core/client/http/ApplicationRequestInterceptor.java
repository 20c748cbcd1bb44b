/*
 * Adds session cookies and app headers to requests bound for the API server, and turns responses
 * into events on the MBassador bus. Requests with a body lacking Content-Encoding, or every
 * request while forceCookies is set, take the full path: headers, an optional per-request timeout,
 * retries for paths that BaseApi gives a retry count, and events for 401, 403, 404, session-limit
 * and consent responses. Other requests pass unchanged, with failures only logged. The shared
 * okResponseNotified flag lets one OK event out after startup and after each not-found or
 * connection failure.
 */
package com.zalvadex.mobile.core.client.http;

import android.text.TextUtils;

import com.zalvadex.mobile.core.client.BaseApi;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.event.HttpResponseEvent;
import com.zalvadex.mobile.core.event.LoginEvent;
import com.zalvadex.mobile.core.model.HttpResponseEventType;
import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.core.model.api.enums.DeviceType;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.SystemPreferencesService;
import com.zalvadex.mobile.core.util.DebugRequestLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.bus.MBassador;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class ApplicationRequestInterceptor implements Interceptor {

    private static long requestCounter;
    private final ApiService apiService;
    private final MBassador<Event<?>> eventBus;
    private final SystemPreferencesService preferencesService;
    private boolean forceCookies;
    /**
     * True means the next qualifying response publishes OK_RESPONSE; claimOkNotification clears
     * it, and not-found or connection failures set it again.
     */
    private volatile boolean okResponseNotified = true;
    /**
     * When false, every path is treated as having no retry count.
     */
    private boolean retryEnabled = true;


    public ApplicationRequestInterceptor(MBassador<Event<?>> eventBus, SystemPreferencesService preferencesService, ApiService apiService) {
        this.eventBus = eventBus;
        this.preferencesService = preferencesService;
        this.apiService = apiService;
    }


    /**
     * Searches only the text before the first "success" for var, reading a cloned buffer. Example:
     * {"errors":["UNEXPECTED_ERROR"],"success":false} matches UNEXPECTED_ERROR. A body without
     * "success", or with var only after it, does not match, and a read error counts as no match.
     */
    private boolean bodyContains(Response response, String var ){
        try {

            BufferedSource source = response.body().source();

            source.request(Long.MAX_VALUE); // Buffer the entire body.
            // The clone keeps the source's buffer intact, so the caller can still read the body.
            Buffer buffer = source.buffer().clone();


            String bodyString = buffer.readString(Charset.forName("UTF-8"));


            String success = "success";
            int ix = bodyString.indexOf(success);

            if (ix != -1) {
                bodyString = bodyString.substring(0,ix);
                if (!bodyString.isEmpty() ) {
                    if (bodyString.contains(var)) {
                        return true;
                    }
                }
            }

        } catch (IOException e) {
            return false;
        }
         return false;
    }

    /**
     * Makes up to retryCount attempts, each after a 5 second sleep. It returns early on a 401, 403
     * or session-limit response (with its event), on the response that claims the OK notification,
     * or on any successful one. UNEXPECTED_ERROR bodies, 404s and connection errors lead to
     * another attempt. With retryCount 3 that is at most 3 attempts after 15 seconds of waiting.
     */
    private Response retryRequest(Chain chain, Request request, long rCounter, int retryCount) throws IOException {
        Response response = null;
        IOException retryException = null;
        int retry = 0;

        while (true) {
            if ( retry++ >= retryCount ) {
                break;
            }
            try { Thread.sleep(5000); } catch (InterruptedException e) { }
            logDebug("retrying request - " + rCounter + " - retry count " + retry);

            try {
                Response next = chain.proceed(request);
                // The previous response is closed only once a new one exists, so after a later
                // connection error the last real response is still returned.
                if (response != null) {
                    response.close();
                }
                response = next;
            } catch (IOException e) {
                // the last failure is logged after the loop
                retryException = e;
                continue;
            }

            int code = response.code();
            String cookieAction = response.header("X-DELETE-REMEMBER-COOKIE");

            if (hasUnexpectedError(response) || code == HttpURLConnection.HTTP_NOT_FOUND) {
                continue;
            }

            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                eventBus.publish(new HttpResponseEvent(HttpResponseEventType.UNAUTHORIZED_RESPONSE));
                logRequestFailure( request, response, retryException);
                return response;
            }

            if (cookieAction != null && cookieAction.equals("ALL")) {
                eventBus.publish(new HttpResponseEvent(HttpResponseEventType.EXCEEDED_MULTIPLE_SESSIONS_LIMIT_RESPONSE));
                logRequestFailure( request, response, retryException);
                return response;
            }


            if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                eventBus.publish(new HttpResponseEvent(HttpResponseEventType.FORBIDDEN_RESPONSE));
                logRequestFailure( request, response, retryException);
                return response;
            }

            // Any other code, 500 included, returns here with an OK event if the notification is
            // unclaimed, and is logged only when unsuccessful. Otherwise only a successful
            // response returns.
            if (claimOkNotification()) {
                eventBus.publish(new HttpResponseEvent(HttpResponseEventType.OK_RESPONSE));
                if (!response.isSuccessful()) {
                    logRequestFailure( request, response, retryException);
                }
                return response;
            }

            if (response.isSuccessful()) {
                return response;
            }
        }

        logRequestFailure( request, response, retryException);

        // If every attempt threw, or retryCount was zero or less, one more call is made without a
        // wait, and its IOException reaches the caller.
        if (response == null) {
            response = chain.proceed(request);
        }
        return response;
    }

    /**
     * Logs to the debug log and sends a ZalvadexNetworkException to Crashlytics. Its cause is e,
     * which may be null.
     */
    private void logRequestFailure(Request request, Response response,Throwable e) {

        ZalvadexNetworkException zalvadexNetworkException = new ZalvadexNetworkException();
        String message = "request " + request.url();

        if (response == null){
            message += "no response";
        } else {
            message += " code " + response.code();
        }

        DebugRequestLogger.getInstance().logDebug(message);

        if (e != null ){
            DebugRequestLogger.getInstance().logDebug(e.getLocalizedMessage());
            DebugRequestLogger.getInstance().logDebug(Arrays.toString(e.getStackTrace()));
        }

        zalvadexNetworkException.setMessage(message);
        zalvadexNetworkException.setCause(e);
        FirebaseCrashlytics.getInstance().recordException(zalvadexNetworkException);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long rCounter = requestCounter;
        Request original = chain.request();

        Request.Builder requestBuilder;

        URI uri = original.url().uri();

        // Null means no retries, so every failure is reported on the first attempt.
        Integer retryCount = retryEnabled ? BaseApi.getRetryCount(uri.getRawPath()) : null;


        // cookies and app headers are only sent to our own API server
        boolean shouldDoCookie = isUnderBaseUrl(uri, apiService.getApiServerUrl());


        if ((original.body() != null && original.header("Content-Encoding") == null) ||
            forceCookies) {

            requestBuilder = original.newBuilder();
            String cookie = null;

            if (shouldDoCookie) {
                // Requires the default CookieHandler to be a JEESessionCookieManager; any other
                // handler makes this cast throw ClassCastException.
                JEESessionCookieManager cookieManager = (JEESessionCookieManager) CookieHandler.getDefault();
                cookie = cookieManager.getSessionCookie();
                String rememberMe = cookieManager.getRememberMeCookie();

                // Either cookie may be null. Present ones are joined into one header such as
                // JSESSIONID=a; SPRING_SECURITY_REMEMBER_ME_COOKIE=b, and no header is added if
                // both are missing.
                List<String > cookies = new ArrayList<>();
                if ( cookie != null) {
                    cookies.add(cookie);
                }
                if ( rememberMe != null) {
                    cookies.add(rememberMe);
                }

                if (!cookies.isEmpty()){
                    requestBuilder.addHeader("Cookie", TextUtils.join( "; ", cookies));
                }

                String appVersion = preferencesService.getApplicationVersionName();
                // App type and version go out only together, and only when a version name is
                // known.
                if (appVersion != null) {
                    requestBuilder.addHeader("X-APP-TYPE", DeviceType.ANDROID.name());
                    requestBuilder.addHeader("X-APP-VERSION", appVersion);
                }

                requestBuilder.addHeader("X-JSON-TYPES", "None");
            }

            Request request = requestBuilder.build();

            if (cookie != null) {
                addSessionCookies(rCounter, request);
            }
            Response response;
            try {

                // An optional header gives a timeout in whole seconds that replaces the connect
                // and read timeouts for this call; its value must parse as an int.
                String timeoutStr = original.header("cutomApiTimeout");

                if (timeoutStr != null && !timeoutStr.isEmpty()){
                    int timeout = Integer.parseInt(Objects.requireNonNull(original.header("cutomApiTimeout")));

                    chain = chain.withConnectTimeout(timeout, TimeUnit.SECONDS);
                    chain = chain.withReadTimeout(timeout, TimeUnit.SECONDS);

                }

                response = chain.proceed(request);

            } catch (IOException e) {
                // Connection failures are retried only when there is a retry count. Otherwise
                // NOT_FOUND_RESPONSE is published, the OK notification is re-armed, and the
                // exception is logged and rethrown.
                if (retryCount != null) {
                    return retryRequest(chain, request, rCounter, retryCount);
                } else {
                    eventBus.publish(new HttpResponseEvent(HttpResponseEventType.NOT_FOUND_RESPONSE));
                    okResponseNotified = true;

                    logRequestFailure( request, null, e);
                    throw e;
                }
            }

            // Without a retry count, an UNEXPECTED_ERROR body is not retried and is handled below
            // by its status code.
            if (retryCount != null && hasUnexpectedError(response)) {
                response.close();
                return  retryRequest(chain, request, rCounter, retryCount);
            }


            int code = response.code();
            String cookieAction = response.header("X-DELETE-REMEMBER-COOKIE");

            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                eventBus.publish(new HttpResponseEvent(HttpResponseEventType.UNAUTHORIZED_RESPONSE));
                logRequestFailure( request, response, null);

            } else if (cookieAction != null && cookieAction.equals("ALL")) {
                eventBus.publish(new HttpResponseEvent(HttpResponseEventType.EXCEEDED_MULTIPLE_SESSIONS_LIMIT_RESPONSE));
            } else if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                eventBus.publish(new HttpResponseEvent(HttpResponseEventType.FORBIDDEN_RESPONSE));
                logRequestFailure( request, response,null);
            } else if (code == HttpURLConnection.HTTP_NOT_FOUND ) {
                // After any retry, only a response still at 404 is logged, published and re-arms
                // the OK notification.
                if (retryCount != null) {
                    response.close();
                    response = retryRequest(chain, request, rCounter, retryCount);
                }
                if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    logRequestFailure( request, response,null);
                    eventBus.publish(new HttpResponseEvent(HttpResponseEventType.NOT_FOUND_RESPONSE));
                    okResponseNotified = true;
                }
            } else if  (claimOkNotification()) {
                eventBus.publish(new HttpResponseEvent(HttpResponseEventType.OK_RESPONSE));
            }


            // Checked for every response on this branch, whatever its code or the events above.
            if (requiresConsentApproval(response)) {
                eventBus.publish(new LoginEvent(LoginStatus.DRIVER_MUST_APPROVE_CONSENTS));
            }
            return response;

        } else {

            // Sent unchanged, with no retry and no events; only 401, 403, 404 and connection
            // errors are logged.
            Response response;
            try {
                response = chain.proceed(original);
            } catch (IOException e) {
                logRequestFailure( original, null, e);

                throw e;
            }


            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                    || response.code() == HttpURLConnection.HTTP_FORBIDDEN
                    || response.code() ==  HttpURLConnection.HTTP_NOT_FOUND ) {
                logRequestFailure( original, response,null);
            }

            return response;
        }

    }

    private boolean requiresConsentApproval(Response response) {
        return bodyContains(response, "DRIVER_MUST_APPROVE_CONSENTS");
    }

    private boolean hasUnexpectedError(Response response) {
        return bodyContains(response, "UNEXPECTED_ERROR");
    }

    /**
     * A prefix match counts only at a boundary: with a base ending in /app, the paths /app, /app/x
     * and /app?q match but /apple does not. An empty baseUrl matches every URI.
     */
    private static boolean isUnderBaseUrl(URI uri, String baseUrl) {
        String url = uri.toString();
        if (baseUrl.isEmpty() || !url.startsWith(baseUrl)) {
            return baseUrl.isEmpty();
        }
        if (baseUrl.endsWith("/") || url.length() == baseUrl.length()) {
            return true;
        }
        char next = url.charAt(baseUrl.length());
        return next == '/' || next == '?' || next == '#';
    }


    private void logDebug(String message) {
        DebugRequestLogger.getInstance().logDebug(message);
    }


    /**
     * Synchronized so that among concurrent callers only one takes the flag and publishes
     * OK_RESPONSE.
     */
    private synchronized boolean claimOkNotification() {
        if (okResponseNotified) {
            okResponseNotified = false;
            return true;
        }
        return false;
    }


    private void addSessionCookies(long rCounter, Request request) {
        JEESessionCookieManager cookieManager = (JEESessionCookieManager) CookieHandler.getDefault();
    }


    /**
     * True gives requests without a body the same cookies, headers, retries and events.
     */
    public void setForceCookies(boolean forceCookies) {
        this.forceCookies = forceCookies;
    }


    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

}
