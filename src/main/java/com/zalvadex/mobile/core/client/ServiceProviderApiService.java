/*
 * Retrofit service interface that declares no endpoints.
 */
package com.zalvadex.mobile.core.client;

public interface ServiceProviderApiService {
}
