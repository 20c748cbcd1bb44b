/*
 * Builds SiteInBoundsService objects from four providers: sites API service, driver preferences,
 * service provider manager and configuration manager. The providers are stored by the constructor
 * or by create and are resolved only when get() forwards their values to newInstance. This factory
 * takes no event bus, context or location service, so the service it builds depends on fewer
 * collaborators than the paging variant in the same package.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service;

import com.zalvadex.mobile.core.client.KotlinSitesApiService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteInBoundsService_Factory implements Factory<SiteInBoundsService> {
  private final Provider<KotlinSitesApiService> sitesApiServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Keeps the providers unchecked; a null one is only noticed when get() calls it.
   */
  public SiteInBoundsService_Factory(Provider<KotlinSitesApiService> sitesApiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.sitesApiServiceProvider = sitesApiServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public SiteInBoundsService get() {
    // Resolves the four providers left to right on each call and builds a fresh service. An
    // exception from any provider stops construction before the later providers are asked.
    return newInstance(sitesApiServiceProvider.get(), driverPreferencesServiceProvider.get(), serviceProviderManagerProvider.get(), configurationManagerProvider.get());
  }

  public static SiteInBoundsService_Factory create(
      Provider<KotlinSitesApiService> sitesApiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new SiteInBoundsService_Factory(sitesApiServiceProvider, driverPreferencesServiceProvider, serviceProviderManagerProvider, configurationManagerProvider);
  }

  /**
   * Takes the same four dependencies in the service constructor's order, for building an instance
   * without a dependency graph.
   */
  public static SiteInBoundsService newInstance(KotlinSitesApiService sitesApiService,
      DriverPreferencesService driverPreferencesService,
      ServiceProviderManager serviceProviderManager,
      ConfigurationManager configurationManager) {
    return new SiteInBoundsService(sitesApiService, driverPreferencesService, serviceProviderManager, configurationManager);
  }
}
