/*
 * Supplies OldCustomerDetailService by resolving the event bus, an ApiService and an
 * AuthenticationService and handing them to ServiceModule.provideCustomerDetailService. Unlike
 * several factories here, no members injector is passed. get() repeats all three provider lookups
 * on each call before delegating to the static provideCustomerDetailService, which shares the
 * module call and null check with direct callers. It stores only the module and its three
 * providers, all final.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideCustomerDetailServiceFactory implements Factory<OldCustomerDetailService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public ServiceModule_ProvideCustomerDetailServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public OldCustomerDetailService get() {
    // The AuthenticationService provider is resolved last, after the bus and ApiService; each call
    // reaches all three providers.
    return provideCustomerDetailService(module, eventServiceProvider.get(), apiServiceProvider.get(), authenticationServiceProvider.get());
  }

  public static ServiceModule_ProvideCustomerDetailServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new ServiceModule_ProvideCustomerDetailServiceFactory(module, eventServiceProvider, apiServiceProvider, authenticationServiceProvider);
  }

  public static OldCustomerDetailService provideCustomerDetailService(ServiceModule module,
      MBassador<Event<?>> eventService, ApiService apiService,
      AuthenticationService authenticationService) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCustomerDetailService(eventService, apiService, authenticationService));
  }
}
