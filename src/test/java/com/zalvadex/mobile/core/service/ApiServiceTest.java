/*
 * Checks, under Robolectric, how the API base address is built from the server settings and how
 * BaseApi keys its per-endpoint timeouts and retries. The static settings helper builds a dynamic
 * proxy of SystemPreferencesService that answers four getters. Each test writes that proxy
 * straight into ApiService's preferencesService field before reading any address. The endpoint
 * test also fills dataEncrypter and configurationManager before calling postInject, and queries
 * BaseApi's static lookups only after that call. The last test drives a CarModelManufacturersApi
 * over an OkHttpClient whose interceptor fails every request, and pumps the main Looper until the
 * callback hears of the failure.
 */
package com.zalvadex.mobile.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zalvadex.mobile.android.core.modules.NetworkModule;
import com.zalvadex.mobile.core.client.BaseApi;
import com.zalvadex.mobile.core.client.CarModelManufacturersApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Proxy;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.engio.mbassy.bus.MBassador;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The server's address comes from the API server settings; the API lives under /apiServer/ there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceTest {

    /**
     * Every other method, equals and hashCode included, answers null, so calling a getter with a
     * primitive return type beyond these four would throw NullPointerException when the proxy
     * unboxes the null.
     */
    private static SystemPreferencesService settings(String apiServerUrl, boolean ssl) {
        return (SystemPreferencesService) Proxy.newProxyInstance(SystemPreferencesService.class.getClassLoader(),
                new Class<?>[]{SystemPreferencesService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getApiServerUrl": return apiServerUrl;
                        case "getApiServerCustomUrl": return " other host ";
                        case "getApiServerSsl": return ssl;
                        case "getApiUseCustomUrl": return false;
                        default: return null;
                    }
                });
    }

    @Test
    public void addressFollowsTheSslSetting() {
        ApiService apiService = new ApiService(RuntimeEnvironment.getApplication(), new MBassador<>());

        apiService.preferencesService = settings("standin.local:8080", false);
        assertEquals("http://standin.local:8080", apiService.getApiServerUrl());
        assertEquals("standin.local", apiService.getBaseApiUrlWithoutPort());

        // The same service gets a second settings proxy, so these getters must read
        // preferencesService on each call rather than keep an earlier answer.
        apiService.preferencesService = settings("standin.local:8443", true);
        assertEquals("https://standin.local:8443", apiService.getApiServerUrl());
        // NetworkModule builds its base URL from the same settings and must agree with
        // ApiService's own address for the listed server.
        assertEquals("https://standin.local:8443", new NetworkModule().buildBaseUrl(apiService.preferencesService));
    }

    @Test
    public void aChosenCustomServerIsUsedForTheApiCalls() {
        SystemPreferencesService listed = settings("standin.local:8080", false);
        // Only getApiUseCustomUrl is overridden to true; every other call is passed on to the
        // first proxy through method.invoke, so SSL stays off and the custom host comes from that
        // proxy.
        SystemPreferencesService custom = (SystemPreferencesService) Proxy.newProxyInstance(SystemPreferencesService.class.getClassLoader(),
                new Class<?>[]{SystemPreferencesService.class},
                (proxy, method, args) -> "getApiUseCustomUrl".equals(method.getName()) ? Boolean.TRUE : method.invoke(listed, args));

        assertEquals("http://otherhost", new NetworkModule().buildBaseUrl(custom));
    }

    @Test
    public void endpointsAreResolvedUnderApiServer() {
        Application context = RuntimeEnvironment.getApplication();
        ApiService apiService = new ApiService(context, new MBassador<>());
        apiService.preferencesService = settings("standin.local:8080", false);
        apiService.dataEncrypter = new AndroidDataEncrypter(context);
        apiService.configurationManager = new ConfigurationManager(null);
        apiService.postInject();

        // CardsApiService.orderCard carries its own timeout, findCardsWithQueryInfo none
        assertEquals(Integer.valueOf(90000), BaseApi.getRequestTimeout("/apiServer/secured/orderCard"));
        assertEquals(null, BaseApi.getRequestTimeout("/apiServer/secured/findCardsWithQueryInfo"));
        // the leading-slash path of SocketsApiService is retried like the relative ones
        assertEquals(Integer.valueOf(3), BaseApi.getRetryCount("/apiServer/secured/findCurrentTransactionStartTimeWithInfo"));
        // A public endpoint gets the same three retries as the secured ones.
        assertEquals(Integer.valueOf(3), BaseApi.getRetryCount("/apiServer/public/findSitesInBounds"));
    }

    @Test
    public void aTimedOutCallIsReportedToTheCaller() throws Exception {
        // how okio reports a read whose socket timed out while its watchdog did too
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // initCause returns Throwable, hence the cast; the interceptor throws before any
            // request leaves, so the outcome never depends on the network.
            throw (SocketTimeoutException) new SocketTimeoutException("timeout").initCause(new SocketTimeoutException("Read timed out"));
        }).build();
        CarModelManufacturersApi api = new CarModelManufacturersApi();
        // The base address is only used to build request URLs; every call still runs through the
        // failing client.
        api.initialize("http://standin.local:8080", new ObjectMapper(), client);
        // The AtomicReference carries the error out of the callback, which may run on a thread
        // other than the test's.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        api.findAll(new ZalvadexCallback<ControllerResponse<List<CarModelManufacturerDto>>>() {
            @Override
            public void success(ControllerResponse<List<CarModelManufacturerDto>> data, Response response) {
            }

            @Override
            public void onFailure(Throwable error, Response<ControllerResponse<List<CarModelManufacturerDto>>> response) {
                failure.set(error);
            }
        });
        // Waits at most 200 rounds of 10 ms, about 2 seconds, idling the main Looper each round so
        // work the call posted there can run; the loop ends early once onFailure has stored an
        // error.
        for (int i = 0; i < 200 && failure.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the caller hears of the timed-out call", failure.get());
    }
}
