/*
 * Exposes the user account calls (login, logout, password reset, consent data and device
 * unregistering) as asynchronous methods. initialize runs BaseApi's setup with the base URL,
 * mapper and HTTP client, then builds the UsersApiService proxy. Each public method then creates a
 * Retrofit Call from that proxy and hands it, with the caller's callback, to enqueue, so results
 * arrive only through the callback.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.SimpleUserDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

public class UsersApi extends BaseApi {

    /**
     * Stays null until initialize runs, so calling any request method earlier fails with a
     * NullPointerException.
     */
    private UsersApiService usersApi;

    @Override
    public void initialize(String baseUrl, ObjectMapper objectMapper, OkHttpClient client) {
        super.initialize(baseUrl, objectMapper, client);
        usersApi = createService(UsersApiService.class);
    }

    public void getConsentData(ZalvadexCallback<ControllerResponse<CustomerDetailDto>> callback) {
        enqueue(usersApi.getConsentData(), callback);
    }

    /**
     * rememberMe is passed through as text and sent as the remember-me form field; the reply
     * carries a SimpleUserDto.
     */
    public void login(String username, String password, String rememberMe, ZalvadexCallback<ControllerResponse<SimpleUserDto>> callback) {
        enqueue(usersApi.login(username, password, rememberMe), callback);
    }

    public void logout(ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(usersApi.logout(), callback);
    }

    public void sendForgotPasswordNotification(String email, String deviceToken, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(usersApi.sendForgotPasswordNotification(email, deviceToken), callback);
    }

    public void setPasswordForForgotPassword(String confirmationToken, String newPassword, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(usersApi.setPasswordForForgotPassword(confirmationToken, newPassword), callback);
    }

    public void unregisterDevice(String deviceUuid, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(usersApi.unregisterDeviceFromUser(deviceUuid), callback);
    }

    /**
     * Both flags arrive as primitives and are boxed here, so neither form field is ever null.
     */
    public void updatePendingConsent(boolean acceptedProfiling, boolean acceptedTerms, ZalvadexCallback<ControllerResponse<CustomerDetailDto>> callback) {
        enqueue(usersApi.updatePendingConsent(acceptedProfiling, acceptedTerms), callback);
    }

}
