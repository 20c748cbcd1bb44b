/*
 * Checks a hosted payment token with the clearing house endpoint for a chosen gateway type. The
 * registration form data it returns reaches the callback through the inherited enqueue, once
 * initialize has created the service proxy.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.ExternalPaymentGatewayType;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

public class ClearingHouseApi extends BaseApi {

    private ClearingHouseApiService service;

    @Override
    public void initialize(String url, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(url, mapper, client);
        this.service = createService(ClearingHouseApiService.class);
    }

    /**
     * The gateway type selects the URL path segment, and hostedTokenId is posted as the guid
     * field.
     */
    public void checkResponseToken(ExternalPaymentGatewayType paymentGatewayType, String hostedTokenId, ZalvadexCallback<ControllerResponse<CustomerRegistrationFormDto>> callback) {
        enqueue(this.service.checkResponseToken(paymentGatewayType, hostedTokenId), callback);
    }
}
