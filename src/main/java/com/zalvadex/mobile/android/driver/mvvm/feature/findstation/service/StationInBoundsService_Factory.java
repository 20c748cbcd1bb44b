/*
 * Builds StationInBoundsService objects from providers for driver preferences, service provider
 * manager, configuration manager and stations API service. Here the stations API provider comes
 * last, while the other factories in this package take their API provider first. The constructor,
 * create, get() and newInstance all keep this same order, because newInstance must match the
 * service constructor.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service;

import com.zalvadex.mobile.core.client.KotlinStationsApiService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationInBoundsService_Factory implements Factory<StationInBoundsService> {
  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Declared last to follow the constructor order of StationInBoundsService, not the order the
   * sibling factories use.
   */
  private final Provider<KotlinStationsApiService> stationsApiServiceProvider;

  public StationInBoundsService_Factory(
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<KotlinStationsApiService> stationsApiServiceProvider) {
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.stationsApiServiceProvider = stationsApiServiceProvider;
  }

  @Override
  public StationInBoundsService get() {
    // Resolves the providers left to right in the order declared above, with the stations API
    // last, and builds a new service on each call.
    return newInstance(driverPreferencesServiceProvider.get(), serviceProviderManagerProvider.get(), configurationManagerProvider.get(), stationsApiServiceProvider.get());
  }

  public static StationInBoundsService_Factory create(
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<KotlinStationsApiService> stationsApiServiceProvider) {
    return new StationInBoundsService_Factory(driverPreferencesServiceProvider, serviceProviderManagerProvider, configurationManagerProvider, stationsApiServiceProvider);
  }

  /**
   * Any reordering of the service constructor must be copied here and into create, the constructor
   * and get().
   */
  public static StationInBoundsService newInstance(
      DriverPreferencesService driverPreferencesService,
      ServiceProviderManager serviceProviderManager,
      ConfigurationManager configurationManager, KotlinStationsApiService stationsApiService) {
    return new StationInBoundsService(driverPreferencesService, serviceProviderManager, configurationManager, stationsApiService);
  }
}
