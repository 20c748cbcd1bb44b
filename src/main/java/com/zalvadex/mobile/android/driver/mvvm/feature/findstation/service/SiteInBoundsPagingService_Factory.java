/*
 * Builds SiteInBoundsPagingService objects from seven injected Provider handles, one for each
 * constructor dependency. The constructor or the static create method only stores the providers,
 * and nothing is resolved until get() runs. Each get() takes one value from every provider and
 * hands them to newInstance, which calls the service constructor. Callers that already hold the
 * dependencies can call newInstance directly and skip the providers.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service;

import android.content.Context;

import com.zalvadex.mobile.core.client.KotlinSitesApiService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class SiteInBoundsPagingService_Factory implements Factory<SiteInBoundsPagingService> {
  /**
   * Every provider field is final and assigned once in the constructor; the factory keeps no other
   * state, so one factory can serve any number of get() calls.
   */
  private final Provider<KotlinSitesApiService> sitesApiServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  private final Provider<MBassador<Event<?>>> eventBusProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationService> locationServiceProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider only fails later, as a
   * NullPointerException inside get().
   */
  public SiteInBoundsPagingService_Factory(
      Provider<KotlinSitesApiService> sitesApiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<MBassador<Event<?>>> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Context> contextProvider,
      Provider<LocationService> locationServiceProvider) {
    this.sitesApiServiceProvider = sitesApiServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.contextProvider = contextProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public SiteInBoundsPagingService get() {
    // Java evaluates these arguments left to right, so the providers are asked in parameter order:
    // sites API, preferences, provider manager, event bus, configuration, context, location. If
    // one throws, the later ones are never asked and no service is built. Each call returns a new
    // object because newInstance uses new.
    return newInstance(sitesApiServiceProvider.get(), driverPreferencesServiceProvider.get(), serviceProviderManagerProvider.get(), eventBusProvider.get(), configurationManagerProvider.get(), contextProvider.get(), locationServiceProvider.get());
  }

  public static SiteInBoundsPagingService_Factory create(
      Provider<KotlinSitesApiService> sitesApiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<MBassador<Event<?>>> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Context> contextProvider,
      Provider<LocationService> locationServiceProvider) {
    return new SiteInBoundsPagingService_Factory(sitesApiServiceProvider, driverPreferencesServiceProvider, serviceProviderManagerProvider, eventBusProvider, configurationManagerProvider, contextProvider, locationServiceProvider);
  }

  /**
   * The parameters mirror the service constructor one-to-one and in the same order, so a change
   * there needs the same change here, in get(), in create and in the fields.
   */
  public static SiteInBoundsPagingService newInstance(KotlinSitesApiService sitesApiService,
      DriverPreferencesService driverPreferencesService,
      ServiceProviderManager serviceProviderManager, MBassador<Event<?>> eventBus,
      ConfigurationManager configurationManager, Context context,
      LocationService locationService) {
    return new SiteInBoundsPagingService(sitesApiService, driverPreferencesService, serviceProviderManager, eventBus, configurationManager, context, locationService);
  }
}
