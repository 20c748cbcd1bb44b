/*
 * Supplies StationChargeTransactionService instances to Dagger via
 * ServiceModule.provideStationChargeTransactionService. The module method gets the MBassador event
 * bus, the API service and the authentication service. get() resolves the three providers in that
 * order, with the event bus first, and passes them to the static helper. The helper calls the
 * module method and rejects a null result. No instance is held between calls.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.StationChargeTransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideStationChargeTransactionServiceFactory implements Factory<StationChargeTransactionService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Resolved only inside get(), so constructing the factory does not touch the authentication
   * service.
   */
  private final Provider<AuthenticationService> authenticationServiceProvider;

  public ServiceModule_ProvideStationChargeTransactionServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public StationChargeTransactionService get() {
    // Arguments are evaluated left to right: the event bus, then the API service, then the
    // authentication service. A provider that throws stops the call before the module method runs.
    return provideStationChargeTransactionService(module, eventServiceProvider.get(), apiServiceProvider.get(), authenticationServiceProvider.get());
  }

  public static ServiceModule_ProvideStationChargeTransactionServiceFactory create(
      ServiceModule module, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    // Same as the constructor; each call produces a distinct factory.
    return new ServiceModule_ProvideStationChargeTransactionServiceFactory(module, eventServiceProvider, apiServiceProvider, authenticationServiceProvider);
  }

  /**
   * Usable with already resolved dependencies and no providers; the parameter order must match the
   * module method's order of event bus, API service and authentication service.
   */
  public static StationChargeTransactionService provideStationChargeTransactionService(
      ServiceModule instance, MBassador<Event<?>> eventService, ApiService apiService,
      AuthenticationService authenticationService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStationChargeTransactionService(eventService, apiService, authenticationService));
  }
}
