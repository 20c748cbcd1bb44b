package com.zalvadex.mobile.core.service;

/**
 * Watches the device's network; changes are published as NetworkConnectionChangeEvent.
 */
public interface NetworkService {

    boolean isConnected();
}
