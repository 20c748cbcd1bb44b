/*
 * Builds CustomerCarServiceImpl instances for Dagger by passing the event bus, API service and
 * authentication service to its constructor. get reads each provider once per call, so a new
 * service object is made each time. Whether the dependencies are shared depends on the providers.
 * The static newInstance method lets callers build the service from values they already hold,
 * without providers.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class CustomerCarServiceImpl_Factory
    implements Factory<CustomerCarServiceImpl> {
  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public CustomerCarServiceImpl_Factory(
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {  
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public CustomerCarServiceImpl get() {  
    // Arguments are taken in constructor order: bus, API service, then authentication service.
    return newInstance(
        eventServiceProvider.get(), apiServiceProvider.get(), authenticationServiceProvider.get());
  }

  public static CustomerCarServiceImpl_Factory create(
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {  
    return new CustomerCarServiceImpl_Factory(
        eventServiceProvider, apiServiceProvider, authenticationServiceProvider);
  }

  public static CustomerCarServiceImpl newInstance(
      MBassador<Event<?>> eventService, ApiService apiService, AuthenticationService authenticationService) {  
    return new CustomerCarServiceImpl(eventService, apiService, authenticationService);
  }
}
