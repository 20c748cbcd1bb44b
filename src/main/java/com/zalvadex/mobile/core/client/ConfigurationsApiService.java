/*
 * Declares no endpoints, so proxies built from it expose no calls.
 */
package com.zalvadex.mobile.core.client;

public interface ConfigurationsApiService {
}
