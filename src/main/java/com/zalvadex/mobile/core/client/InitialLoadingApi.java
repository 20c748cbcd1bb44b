/*
 * Fetches the startup data set from the server, either with a callback through enqueue or as a
 * returned value through execute. Both paths build the same request, with the device type fixed to
 * ANDROID.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.InitialServerDataDto;
import com.zalvadex.mobile.core.model.api.enums.DeviceType;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

public class InitialLoadingApi extends BaseApi {

    private InitialLoadingApiService service;

    @Override
    public void initialize(String domain, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(domain, mapper, client);
        this.service = createService(InitialLoadingApiService.class);
    }

    public void loadInitialData(String deviceToken, String deviceType, Long billingPlanId, ZalvadexCallback<ControllerResponse<InitialServerDataDto>> callback) {
        // The String argument named deviceType is sent as the deviceName field, while the
        // deviceType field is always DeviceType.ANDROID.
        enqueue(service.getInitialServerData(deviceToken, DeviceType.ANDROID, deviceType, billingPlanId), callback);
    }

    public ControllerResponse<InitialServerDataDto> loadInitialDataSync(String deviceToken, String deviceName, Long billingPlanId) throws Throwable {
        // Returns the response directly and lets anything thrown by execute propagate, so callers
        // must handle Throwable.
        return execute(this.service.getInitialServerData(deviceToken, DeviceType.ANDROID, deviceName, billingPlanId));
    }
}
