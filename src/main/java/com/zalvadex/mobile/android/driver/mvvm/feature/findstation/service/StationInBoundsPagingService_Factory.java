/*
 * Builds StationInBoundsPagingService objects from four providers: stations API service, driver
 * preferences, service provider manager and an MBassador event bus typed over Event<?>. The
 * constructor or create stores the providers, and each get() resolves all four in that order and
 * passes them to newInstance, which constructs a new service. Unlike the site paging factory, this
 * one supplies no configuration manager, context or location service.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service;

import com.zalvadex.mobile.core.client.KotlinStationsApiService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class StationInBoundsPagingService_Factory implements Factory<StationInBoundsPagingService> {
  private final Provider<KotlinStationsApiService> stationsApiServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  private final Provider<MBassador<Event<?>>> eventBusProvider;

  /**
   * Assigns each provider to its final field once, with no null checks.
   */
  public StationInBoundsPagingService_Factory(
      Provider<KotlinStationsApiService> stationsApiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<MBassador<Event<?>>> eventBusProvider) {
    this.stationsApiServiceProvider = stationsApiServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StationInBoundsPagingService get() {
    // Each call asks every provider again and returns a new service, so any sharing of the
    // dependencies between results depends only on how the providers are bound.
    return newInstance(stationsApiServiceProvider.get(), driverPreferencesServiceProvider.get(), serviceProviderManagerProvider.get(), eventBusProvider.get());
  }

  public static StationInBoundsPagingService_Factory create(
      Provider<KotlinStationsApiService> stationsApiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<MBassador<Event<?>>> eventBusProvider) {
    return new StationInBoundsPagingService_Factory(stationsApiServiceProvider, driverPreferencesServiceProvider, serviceProviderManagerProvider, eventBusProvider);
  }

  /**
   * Argument order matches the service constructor; keep get() and create in step if it changes.
   */
  public static StationInBoundsPagingService newInstance(
      KotlinStationsApiService stationsApiService,
      DriverPreferencesService driverPreferencesService,
      ServiceProviderManager serviceProviderManager, MBassador<Event<?>> eventBus) {
    return new StationInBoundsPagingService(stationsApiService, driverPreferencesService, serviceProviderManager, eventBus);
  }
}
