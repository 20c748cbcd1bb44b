/*
 * Supplies a CustomerCarServiceOld from the event bus, the ApiService and the
 * AuthenticationService. These are resolved from their providers when get() runs and passed to
 * ServiceModule.provideOldCustomerCarService. The factory is built through create or the
 * constructor, both of which only store references. It holds no cached service.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceOld;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideOldCustomerCarServiceFactory implements Factory<CustomerCarServiceOld> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * This is the one dependency beyond the event bus and the API service. It is resolved and
   * forwarded on each get() like the others.
   */
  private final Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * The arguments are stored without null checks, so a null provider fails only when get() calls
   * it.
   */
  public ServiceModule_ProvideOldCustomerCarServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public CustomerCarServiceOld get() {
    // The provider order matches the module method: event bus, API service, authentication
    // service. Each call resolves all three again.
    return provideOldCustomerCarService(module, eventServiceProvider.get(), apiServiceProvider.get(), authenticationServiceProvider.get());
  }

  public static ServiceModule_ProvideOldCustomerCarServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new ServiceModule_ProvideOldCustomerCarServiceFactory(module, eventServiceProvider, apiServiceProvider, authenticationServiceProvider);
  }

  /**
   * Static route for callers holding instances. The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static CustomerCarServiceOld provideOldCustomerCarService(ServiceModule instance,
      MBassador<Event<?>> eventService, ApiService apiService,
      AuthenticationService authenticationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideOldCustomerCarService(eventService, apiService, authenticationService));
  }
}
