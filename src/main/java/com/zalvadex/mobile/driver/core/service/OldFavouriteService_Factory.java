/*
 * Builds OldFavouriteService instances from four providers, one for each constructor argument. The
 * providers are read only when get() runs, and their values go through newInstance to the
 * constructor in the constructor's argument order. The constructor subscribes the service to the
 * event bus, so every get() call creates a new, separately subscribed service. create wraps
 * providers into a factory, while newInstance takes ready values directly.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class OldFavouriteService_Factory implements Factory<OldFavouriteService> {
  /**
   * Kept as providers rather than values, so dependencies are resolved on each get() and not when
   * the factory is built.
   */
  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  public OldFavouriteService_Factory(
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider) {
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
  }

  @Override
  public OldFavouriteService get() {
    // Pulls a fresh value from every provider on each call, so the service receives whatever
    // instances those providers hand out at that moment.
    return newInstance(
        eventServiceProvider.get(),
        apiServiceProvider.get(),
        authenticationServiceProvider.get(),
        driverPreferencesServiceProvider.get());
  }

  public static OldFavouriteService_Factory create(
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider) {
    return new OldFavouriteService_Factory(
        eventServiceProvider,
        apiServiceProvider,
        authenticationServiceProvider,
        driverPreferencesServiceProvider);
  }

  /**
   * Bypasses the providers entirely; callers supply the four dependencies themselves.
   */
  public static OldFavouriteService newInstance(MBassador<Event<?>> eventService,
      ApiService service, AuthenticationService authenticationService,
      DriverPreferencesService driverPreferencesService) {
    return new OldFavouriteService(eventService, service, authenticationService, driverPreferencesService);
  }
}
