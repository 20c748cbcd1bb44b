/*
 * Builds StationServiceImpl instances for Dagger. The factory holds two providers, and each get
 * call takes a fresh value from both and passes them to the constructor through newInstance.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.service;

import com.zalvadex.mobile.core.client.KotlinStationsApiService;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationServiceImpl_Factory implements Factory<StationServiceImpl> {
  private final Provider<KotlinStationsApiService> kotlinStationsApiServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  public StationServiceImpl_Factory(
      Provider<KotlinStationsApiService> kotlinStationsApiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider) {
    this.kotlinStationsApiServiceProvider = kotlinStationsApiServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
  }

  @Override
  public StationServiceImpl get() {
    // A new StationServiceImpl is built on every call. Any caching or singleton behaviour comes
    // from the component that wraps this factory.
    return newInstance(kotlinStationsApiServiceProvider.get(), driverPreferencesServiceProvider.get());
  }

  public static StationServiceImpl_Factory create(
      Provider<KotlinStationsApiService> kotlinStationsApiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider) {
    return new StationServiceImpl_Factory(kotlinStationsApiServiceProvider, driverPreferencesServiceProvider);
  }

  /**
   * This lets callers that already hold both dependencies build the service without going through
   * providers. The argument order must match the StationServiceImpl constructor.
   */
  public static StationServiceImpl newInstance(
      KotlinStationsApiService kotlinStationsApiService,
      DriverPreferencesService driverPreferencesService) {
    return new StationServiceImpl(kotlinStationsApiService, driverPreferencesService);
  }
}
