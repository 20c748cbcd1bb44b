/*
 * Declares the one place where the system-wide services are fetched; AbstractSystemServiceLocator
 * fills it from injected fields, and each getter returns null until its field has been injected.
 */
package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.AppInitializationStatus;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;

import net.engio.mbassy.bus.MBassador;

/**
 * Single lookup point for the system-wide services.
 */
public interface SystemServiceLocator {

    /**
     * The event bus; optSubsriberByClass can find its subscribers only when it is an
     * MBassadorEventService.
     */
    MBassador<Event<?>> getEventService();

    ApiService getApiService();

    ApplicationDisplayFactory getApplicationDisplayFactory();

    AuthenticationService getAuthenticationService();

    AnonymousSessionService getAnonymousSessionService();

    ServiceProviderManager getServiceProviderManager();

    LocationService getLocationService();

    NetworkService getNetworkService();

    SystemPreferencesService getPreferencesService();

    TokenService getTokenService();

    WebSocketService getWebSocketService();

    AppInitializationStatus getAppInitializationStatus();
}
