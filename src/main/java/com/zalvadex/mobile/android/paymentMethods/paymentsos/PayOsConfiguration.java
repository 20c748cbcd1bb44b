/*
 * Immutable settings for PayOsService: the Retrofit base URL, a timeout that PayOsService applies
 * in seconds to connect, write and read, and the values sent as request headers. The timeout is
 * unboxed when the HTTP client is built, so it must be non-null at that point.
 */
package com.zalvadex.mobile.android.paymentMethods.paymentsos;

public class PayOsConfiguration {

    private final String publicKey;
    private final String baseUrl;
    private final String appId;
    private final boolean testMode;
    private final String apiVersion;
    private final Integer timeout;

    public PayOsConfiguration(String publicKey, String baseUrl, String appId, boolean testMode, String apiVersion, Integer timeout) {
        this.publicKey = publicKey;
        this.baseUrl = baseUrl;
        this.appId = appId;
        this.testMode = testMode;
        this.apiVersion = apiVersion;
        this.timeout = timeout;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public String getAppId() {
        return appId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isTestMode() {
        return testMode;
    }

}
