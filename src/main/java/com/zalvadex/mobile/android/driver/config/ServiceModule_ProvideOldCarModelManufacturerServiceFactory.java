/*
 * Supplies a CarModelManufacturerServiceOld from the MBassador event bus and the ApiService. Both
 * providers are resolved on each get() and passed to
 * ServiceModule.provideOldCarModelManufacturerService. The constructor and create only store the
 * module and the providers.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceOld;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideOldCarModelManufacturerServiceFactory implements Factory<CarModelManufacturerServiceOld> {
  /**
   * The module instance that builds the service. It is the only state here that is not a provider.
   */
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ServiceModule_ProvideOldCarModelManufacturerServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CarModelManufacturerServiceOld get() {
    // The event bus comes first, then the API service, matching the module method's parameters.
    // Nothing is cached, so each call reaches the module again.
    return provideOldCarModelManufacturerService(module, eventServiceProvider.get(), apiServiceProvider.get());
  }

  public static ServiceModule_ProvideOldCarModelManufacturerServiceFactory create(
      ServiceModule module, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ServiceModule_ProvideOldCarModelManufacturerServiceFactory(module, eventServiceProvider, apiServiceProvider);
  }

  public static CarModelManufacturerServiceOld provideOldCarModelManufacturerService(
      ServiceModule instance, MBassador<Event<?>> eventService, ApiService apiService) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException
    // here, instead of at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideOldCarModelManufacturerService(eventService, apiService));
  }
}
