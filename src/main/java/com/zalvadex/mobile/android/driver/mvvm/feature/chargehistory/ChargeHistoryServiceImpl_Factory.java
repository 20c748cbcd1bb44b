/*
 * Builds ChargeHistoryServiceImpl objects from an authentication service provider and an API
 * service provider. Storing the providers in the constructor or in create() resolves nothing.
 * get() asks each provider once per call and hands the results to newInstance, so each get()
 * constructs a separate service object.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory;

import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeHistoryServiceImpl_Factory implements Factory<ChargeHistoryServiceImpl> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ChargeHistoryServiceImpl_Factory(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChargeHistoryServiceImpl get() {
    // Authentication comes first, matching the ChargeHistoryServiceImpl constructor order.
    return newInstance(authenticationServiceProvider.get(), apiServiceProvider.get());
  }

  public static ChargeHistoryServiceImpl_Factory create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ChargeHistoryServiceImpl_Factory(authenticationServiceProvider, apiServiceProvider);
  }

  public static ChargeHistoryServiceImpl newInstance(AuthenticationService authenticationService,
      ApiService apiService) {
    return new ChargeHistoryServiceImpl(authenticationService, apiService);
  }
}
