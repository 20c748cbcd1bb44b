package com.zalvadex.mobile.core.service;

/**
 * The device's push messaging token, which the server needs to reach this device.
 */
public interface TokenService {

    /**
     * The token already known on the device, or null.
     */
    String getLocalToken();

    /**
     * Hands the token to callback, fetching it first when none is known yet.
     */
    void runWithToken(OnTokenReceivedListener callback);

    /**
     * As runWithToken(callback), and tells error when the token cannot be had.
     */
    void runWithToken(OnTokenReceivedListener callback, OnTokenErrorListener error);

    /**
     * Keeps a token that the messaging service issued.
     */
    void onNewToken(String token);

    interface OnTokenReceivedListener {
        void onReceived(String token);
    }

    interface OnTokenErrorListener {
        void onError(String message);
    }
}
