/*
 * Supplies ReservationService instances to Dagger by delegating to
 * ServiceModule.provideReservationService. The factory keeps the module and providers for the API
 * service, the authentication service and the MBassador event bus. Each get() resolves all three
 * providers and hands the values to the static helper, which calls the module method and rejects a
 * null result. No instance is kept between calls, so every get() runs the module method again.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.ReservationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideReservationServiceFactory implements Factory<ReservationService> {
  /**
   * Held but not called until get(); its provideReservationService method builds each result.
   */
  private final ServiceModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  public ServiceModule_ProvideReservationServiceFactory(ServiceModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public ReservationService get() {
    // Java evaluates these arguments left to right, so the API service is resolved first and the
    // event bus last. Any construction those providers trigger happens in that order.
    return provideReservationService(module, apiServiceProvider.get(), authenticationServiceProvider.get(), eventServiceProvider.get());
  }

  public static ServiceModule_ProvideReservationServiceFactory create(ServiceModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider) {
    // Same as calling the constructor; every call yields a separate factory.
    return new ServiceModule_ProvideReservationServiceFactory(module, apiServiceProvider, authenticationServiceProvider, eventServiceProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the service without going through
   * any Provider.
   */
  public static ReservationService provideReservationService(ServiceModule instance,
      ApiService apiService, AuthenticationService authenticationService,
      MBassador<Event<?>> eventService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing service fails here and not at a later use.
    return Preconditions.checkNotNullFromProvides(instance.provideReservationService(apiService, authenticationService, eventService));
  }
}
