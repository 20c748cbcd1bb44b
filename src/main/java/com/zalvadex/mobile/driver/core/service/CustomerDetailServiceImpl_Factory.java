/*
 * Builds CustomerDetailServiceImpl objects for Dagger from two providers. get() asks each provider
 * for its current value on every call and passes both to a new instance, so nothing is cached
 * here. create and newInstance let callers build the factory or the service without going through
 * get().
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerDetailServiceImpl_Factory implements Factory<CustomerDetailServiceImpl> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public CustomerDetailServiceImpl_Factory(Provider<AuthenticationService> authenticationServiceProvider, Provider<ApiService> apiServiceProvider) {  
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override 
  public CustomerDetailServiceImpl get() {  
    // Providers are read in constructor order, authentication first and then the API service.
    return newInstance(authenticationServiceProvider.get(), apiServiceProvider.get());
  }

  public static CustomerDetailServiceImpl_Factory create(Provider<AuthenticationService> authenticationServiceProvider, Provider<ApiService> apiServiceProvider) {  
    return new CustomerDetailServiceImpl_Factory(authenticationServiceProvider, apiServiceProvider);
  }

  public static CustomerDetailServiceImpl newInstance(AuthenticationService authenticationService, ApiService apiService) {  
    return new CustomerDetailServiceImpl(authenticationService, apiService);
  }
}
