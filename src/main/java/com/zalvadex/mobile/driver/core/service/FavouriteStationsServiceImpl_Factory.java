/*
 * Supplies FavouriteStationsServiceImpl objects for Dagger from four providers: the API service,
 * the MBassador event bus, driver preferences and authentication. Each get() call resolves all
 * four providers and builds a new service, so this factory keeps no instance. create builds the
 * factory itself, and newInstance builds the service directly from values the caller already has.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class FavouriteStationsServiceImpl_Factory implements Factory<FavouriteStationsServiceImpl> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * The bus type is MBassador<Event<?>>, the same bus type that CustomerCarServiceOld publishes
   * to.
   */
  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public FavouriteStationsServiceImpl_Factory(Provider<ApiService> apiServiceProvider, Provider<MBassador<Event<?>>> eventServiceProvider, Provider<DriverPreferencesService> driverPreferencesServiceProvider, Provider<AuthenticationService> authenticationServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override 
  public FavouriteStationsServiceImpl get() {  
    // Providers are read in constructor argument order: API, bus, preferences, then
    // authentication.
    return newInstance(apiServiceProvider.get(), eventServiceProvider.get(), driverPreferencesServiceProvider.get(), authenticationServiceProvider.get());
  }

  public static FavouriteStationsServiceImpl_Factory create(Provider<ApiService> apiServiceProvider, Provider<MBassador<Event<?>>> eventServiceProvider, Provider<DriverPreferencesService> driverPreferencesServiceProvider, Provider<AuthenticationService> authenticationServiceProvider) {  
    return new FavouriteStationsServiceImpl_Factory(apiServiceProvider, eventServiceProvider, driverPreferencesServiceProvider, authenticationServiceProvider);
  }

  /**
   * Lets callers skip the providers when all four dependencies are already at hand.
   */
  public static FavouriteStationsServiceImpl newInstance(ApiService apiService, MBassador<Event<?>> eventService, DriverPreferencesService driverPreferencesService, AuthenticationService authenticationService) {  
    return new FavouriteStationsServiceImpl(apiService, eventService, driverPreferencesService, authenticationService);
  }
}
