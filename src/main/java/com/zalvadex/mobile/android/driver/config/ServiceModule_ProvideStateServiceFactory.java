/*
 * Supplies StateService instances to Dagger through ServiceModule.provideStateService. The module
 * method gets the MBassador event bus, the API service and the service provider manager. get()
 * resolves those three providers in that order and passes the values to the static helper, which
 * calls the module and throws on a null result. The factory stores only the module and providers,
 * so each get() builds a new result through the module.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.StateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideStateServiceFactory implements Factory<StateService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The manager is taken lazily through its Provider and is resolved only when get() runs, not
   * when the factory is constructed.
   */
  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  public ServiceModule_ProvideStateServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
  }

  @Override
  public StateService get() {
    // Left-to-right evaluation resolves the event bus, then the API service, then the manager. An
    // exception from any provider aborts the call before the module method is reached.
    return provideStateService(module, eventServiceProvider.get(), apiServiceProvider.get(), serviceProviderManagerProvider.get());
  }

  public static ServiceModule_ProvideStateServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider) {
    // Same as the constructor; a new factory is returned on every call.
    return new ServiceModule_ProvideStateServiceFactory(module, eventServiceProvider, apiServiceProvider, serviceProviderManagerProvider);
  }

  public static StateService provideStateService(ServiceModule instance,
      MBassador<Event<?>> eventService, ApiService apiService,
      ServiceProviderManager serviceProviderManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no null StateService is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideStateService(eventService, apiService, serviceProviderManager));
  }
}
