/*
 * Supplies AuthenticationService instances by collecting an ApiService, the event bus and a
 * members injector from providers and forwarding them to
 * ServiceModule.provideAuthenticationService. get() reads every provider on each call and
 * delegates to the static provideAuthenticationService, which code already holding the three
 * objects can also call directly. The ApiService comes from its own provider, so an
 * AuthenticationService build also runs whatever that provider does to produce an ApiService. No
 * built service is kept in this class.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final ServiceModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<MembersInjector<AuthenticationService>> injectorProvider;

  public ServiceModule_ProvideAuthenticationServiceFactory(ServiceModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<MembersInjector<AuthenticationService>> injectorProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public AuthenticationService get() {
    // Each get() call asks all three providers again; whether the same ApiService or bus comes
    // back depends on how those providers behave, not on this factory.
    return provideAuthenticationService(module, apiServiceProvider.get(), eventServiceProvider.get(), injectorProvider.get());
  }

  public static ServiceModule_ProvideAuthenticationServiceFactory create(ServiceModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<MembersInjector<AuthenticationService>> injectorProvider) {
    return new ServiceModule_ProvideAuthenticationServiceFactory(module, apiServiceProvider, eventServiceProvider, injectorProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AuthenticationService provideAuthenticationService(ServiceModule module,
      ApiService apiService, MBassador<Event<?>> eventService,
      MembersInjector<AuthenticationService> injector) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationService(apiService, eventService, injector));
  }
}
