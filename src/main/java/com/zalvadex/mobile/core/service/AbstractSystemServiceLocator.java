/*
 * Gathers the system services in public fields that are filled by injection after construction,
 * and its getters return them as the SystemServiceLocator interface. The constructor records each
 * new locator in a static field, so static code with no locator at hand, such as
 * optSubsriberByClass, can still reach the event bus. That lookup only works once eventBus has
 * been injected and when the injected bus is an MBassadorEventService; in every other case it
 * returns null.
 */
package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.AppInitializationStatus;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;

import javax.inject.Inject;

import net.engio.mbassy.bus.MBassador;

/**
 * Holds the field-injected system services and hands them out. The last locator created is kept,
 * so the event bus filters can find the live subscriber of a class.
 */
public abstract class AbstractSystemServiceLocator implements SystemServiceLocator {

    /**
     * Written in the constructor, so it points to the most recently constructed locator and stays
     * null until the first one is built.
     */
    private static AbstractSystemServiceLocator instance;

    @Inject
    public MBassador<Event<?>> eventBus;
    @Inject
    public WebSocketService webSocketService;
    @Inject
    public NetworkService networkService;
    @Inject
    public SystemPreferencesService preferencesService;
    @Inject
    public ApplicationDisplayFactory applicationDisplayFactory;
    @Inject
    public ServiceProviderManager serviceProviderManager;
    @Inject
    public AppInitializationStatus appInitializationStatus;
    @Inject
    public AnonymousSessionService anonymousSessionService;
    @Inject
    public TokenService tokenService;
    @Inject
    public AuthenticationService authenticationService;
    @Inject
    public ApiService apiService;
    @Inject
    public LocationService locationService;

    /**
     * The instance is published before injection runs, so for a short time it is visible with
     * every field still null; optSubsriberByClass then returns null because a null eventBus fails
     * the instanceof test.
     */
    protected AbstractSystemServiceLocator() {
        instance = this;
    }

    /**
     * The object of exactly this class that is subscribed to the event bus now, or null when there
     * is none or the bus does not keep track of its subscribers.
     */
    public static Object optSubsriberByClass(Class<?> subscriberClass) {
        // Reads the static field once, so the check and the lookup below use the same locator even
        // if another locator is constructed in between.
        AbstractSystemServiceLocator locator = instance;
        // The instanceof test also covers a bus that is not yet injected, since null is never an
        // instance of any type.
        if (locator == null || !(locator.eventBus instanceof MBassadorEventService)) {
            return null;
        }
        return ((MBassadorEventService<?>) locator.eventBus).getSubscriberByClass(subscriberClass);
    }

    @Override
    public MBassador<Event<?>> getEventService() {
        // Each getter returns the injected field as is, so it gives null before injection.
        return eventBus;
    }

    @Override
    public ApiService getApiService() {
        return apiService;
    }

    @Override
    public ApplicationDisplayFactory getApplicationDisplayFactory() {
        return applicationDisplayFactory;
    }

    @Override
    public AuthenticationService getAuthenticationService() {
        return authenticationService;
    }

    @Override
    public AnonymousSessionService getAnonymousSessionService() {
        return anonymousSessionService;
    }

    @Override
    public ServiceProviderManager getServiceProviderManager() {
        return serviceProviderManager;
    }

    @Override
    public LocationService getLocationService() {
        return locationService;
    }

    @Override
    public NetworkService getNetworkService() {
        return networkService;
    }

    @Override
    public SystemPreferencesService getPreferencesService() {
        return preferencesService;
    }

    @Override
    public TokenService getTokenService() {
        return tokenService;
    }

    @Override
    public WebSocketService getWebSocketService() {
        return webSocketService;
    }

    @Override
    public AppInitializationStatus getAppInitializationStatus() {
        return appInitializationStatus;
    }
}
