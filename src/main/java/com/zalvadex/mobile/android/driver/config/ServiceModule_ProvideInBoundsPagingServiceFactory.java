/*
 * Supplies an OldInBoundsPagingService by resolving seven providers and passing their values to
 * ServiceModule.provideInBoundsPagingService. The seven are the configuration manager, context,
 * event bus, API service, driver preferences, location service and service provider manager. The
 * constructor and the static create method only record the module and the providers, so building
 * the factory resolves nothing. The work happens in get(), which delegates to the static provide
 * method.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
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

/**
 * The wildcard element type means callers receive the service without knowing its concrete DTO
 * type. Only the PersistentEntityDto upper bound is fixed here.
 */
public final class ServiceModule_ProvideInBoundsPagingServiceFactory implements Factory<OldInBoundsPagingService<? extends PersistentEntityDto>> {
  private final ServiceModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  /**
   * Every argument is stored as given and none is checked for null. A missing provider only shows
   * up as a NullPointerException when get() calls it.
   */
  public ServiceModule_ProvideInBoundsPagingServiceFactory(ServiceModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
  }

  @Override
  public OldInBoundsPagingService<? extends PersistentEntityDto> get() {
    // Providers are resolved left to right in the same order as the module method's parameters.
    // Each call resolves every provider again and asks the module for a new result, because this
    // class caches nothing.
    return provideInBoundsPagingService(module, configurationManagerProvider.get(), contextProvider.get(), eventServiceProvider.get(), apiServiceProvider.get(), driverPreferencesServiceProvider.get(), locationServiceProvider.get(), serviceProviderManagerProvider.get());
  }

  public static ServiceModule_ProvideInBoundsPagingServiceFactory create(ServiceModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider) {
    // create is an alias for the constructor that gives callers a static entry point with the same
    // argument order.
    return new ServiceModule_ProvideInBoundsPagingServiceFactory(module, configurationManagerProvider, contextProvider, eventServiceProvider, apiServiceProvider, driverPreferencesServiceProvider, locationServiceProvider, serviceProviderManagerProvider);
  }

  /**
   * Lets a caller pass ready instances and bypass the providers. The module's result is passed
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static OldInBoundsPagingService<? extends PersistentEntityDto> provideInBoundsPagingService(
      ServiceModule instance, ConfigurationManager configurationManager, Context context,
      MBassador<Event<?>> eventService, ApiService apiService,
      DriverPreferencesService driverPreferencesService, LocationService locationService,
      ServiceProviderManager serviceProviderManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideInBoundsPagingService(configurationManager, context, eventService, apiService, driverPreferencesService, locationService, serviceProviderManager));
  }
}
