package com.zalvadex.mobile.core.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zalvadex.mobile.android.core.modules.NetworkModule;
import com.zalvadex.mobile.core.client.BaseApi;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import java.lang.reflect.Proxy;

import net.engio.mbassy.bus.MBassador;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The server's address comes from the API server settings; the API lives under /apiServer/ there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceTest {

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

        apiService.preferencesService = settings("standin.local:8443", true);
        assertEquals("https://standin.local:8443", apiService.getApiServerUrl());
        assertEquals("https://standin.local:8443", new NetworkModule().buildBaseUrl(apiService.preferencesService));
    }

    @Test
    public void aChosenCustomServerIsUsedForTheApiCalls() {
        SystemPreferencesService listed = settings("standin.local:8080", false);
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
        assertEquals(Integer.valueOf(3), BaseApi.getRetryCount("/apiServer/public/findSitesInBounds"));
    }
}
