/*
 * Supplies an OldInBoundsPagingService typed to SiteListDataDto, built by
 * ServiceModule.provideSiteInBoundsPagingService. The method takes seven dependencies: the Android
 * Context, the MBassador event bus, the API service, driver preferences, the location service, the
 * configuration manager and the service provider manager. The constructor stores the module and
 * one Provider per dependency. get() resolves all seven in that order and forwards them to the
 * static helper, which calls the module method and throws if it returns null. No result is stored,
 * so each get() builds through the module again.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsPagingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideSiteInBoundsPagingServiceFactory implements Factory<OldInBoundsPagingService<SiteListDataDto>> {
  private final ServiceModule module;

  /**
   * Context is reached through a Provider like the other dependencies, so get() uses whatever
   * Context binding the provider returns when it is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  /**
   * The seven parameters here, in create and in the static helper keep the same order. Because all
   * seven types differ, swapping two of them fails to compile rather than passing the wrong
   * service.
   */
  public ServiceModule_ProvideSiteInBoundsPagingServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
  }

  @Override
  public OldInBoundsPagingService<SiteListDataDto> get() {
    // Arguments are evaluated left to right. Context is resolved first and the service provider
    // manager last, so any dependency construction these providers trigger follows that sequence.
    // A provider that throws stops the call before the module method runs.
    return provideSiteInBoundsPagingService(module, contextProvider.get(), eventServiceProvider.get(), apiServiceProvider.get(), driverPreferencesServiceProvider.get(), locationServiceProvider.get(), configurationManagerProvider.get(), serviceProviderManagerProvider.get());
  }

  public static ServiceModule_ProvideSiteInBoundsPagingServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider) {
    // Builds a separate factory on every call; two factories made from the same providers share
    // nothing held in this class.
    return new ServiceModule_ProvideSiteInBoundsPagingServiceFactory(module, contextProvider, eventServiceProvider, apiServiceProvider, driverPreferencesServiceProvider, locationServiceProvider, configurationManagerProvider, serviceProviderManagerProvider);
  }

  /**
   * Callable with already resolved values, skipping the providers entirely; the module instance
   * must be non-null because its method is called directly.
   */
  public static OldInBoundsPagingService<SiteListDataDto> provideSiteInBoundsPagingService(
      ServiceModule instance, Context context, MBassador<Event<?>> eventService,
      ApiService apiService, DriverPreferencesService driverPreferencesService,
      LocationService locationService, ConfigurationManager configurationManager,
      ServiceProviderManager serviceProviderManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteInBoundsPagingService(context, eventService, apiService, driverPreferencesService, locationService, configurationManager, serviceProviderManager));
  }
}
