/*
 * Writes the injected services into an AbstractSystemServiceLocator, one static method per field.
 * Each method assigns the public field directly, with no check or copy, so the order of the calls
 * does not matter, but a getter on the locator returns null until its setter here has run. Calling
 * a method twice replaces the earlier service.
 */
package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.AppInitializationStatus;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;

import net.engio.mbassy.bus.MBassador;

/**
 * Field setters of AbstractSystemServiceLocator, one per injected field, used by the application
 * component.
 */
public final class AbstractSystemServiceLocator_MembersInjector {

  /**
   * Private, so the class holds only static methods and is never instantiated.
   */
  private AbstractSystemServiceLocator_MembersInjector() {
  }

  /**
   * Once this has run, optSubsriberByClass can reach the bus through the locator's static
   * instance.
   */
  public static void injectEventBus(AbstractSystemServiceLocator instance, MBassador<Event<?>> eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectWebSocketService(AbstractSystemServiceLocator instance, WebSocketService webSocketService) {
    instance.webSocketService = webSocketService;
  }

  public static void injectNetworkService(AbstractSystemServiceLocator instance, NetworkService networkService) {
    instance.networkService = networkService;
  }

  /**
   * The field type is SystemPreferencesService, so only that kind of preferences service can be
   * passed here.
   */
  public static void injectPreferencesService(AbstractSystemServiceLocator instance, SystemPreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectApplicationDisplayFactory(AbstractSystemServiceLocator instance, ApplicationDisplayFactory applicationDisplayFactory) {
    instance.applicationDisplayFactory = applicationDisplayFactory;
  }

  public static void injectServiceProviderManager(AbstractSystemServiceLocator instance, ServiceProviderManager serviceProviderManager) {
    instance.serviceProviderManager = serviceProviderManager;
  }

  /**
   * Passes the shared AppInitializationStatus object itself, so the locator and other holders see
   * the same status.
   */
  public static void injectAppInitializationStatus(AbstractSystemServiceLocator instance, AppInitializationStatus appInitializationStatus) {
    instance.appInitializationStatus = appInitializationStatus;
  }

  public static void injectAnonymousSessionService(AbstractSystemServiceLocator instance, AnonymousSessionService anonymousSessionService) {
    instance.anonymousSessionService = anonymousSessionService;
  }

  public static void injectTokenService(AbstractSystemServiceLocator instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }

  public static void injectAuthenticationService(AbstractSystemServiceLocator instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectApiService(AbstractSystemServiceLocator instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectLocationService(AbstractSystemServiceLocator instance, LocationService locationService) {
    // A null argument is stored as is and then comes back from getLocationService().
    instance.locationService = locationService;
  }
}
