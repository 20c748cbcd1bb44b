/*
 * Builds ChargingTransactionServiceImpl objects for Dagger from a provider of ApiService. get
 * resolves the provider at each call and passes the result to newInstance, so every call yields a
 * new service object. create wires the factory, and newInstance builds a service directly from an
 * ApiService already in hand.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction;

import com.zalvadex.mobile.core.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargingTransactionServiceImpl_Factory implements Factory<ChargingTransactionServiceImpl> {
  private final Provider<ApiService> apiService;

  public ChargingTransactionServiceImpl_Factory(Provider<ApiService> apiService) {
    this.apiService = apiService;
  }

  @Override
  public ChargingTransactionServiceImpl get() {
    return newInstance(apiService.get());
  }

  public static ChargingTransactionServiceImpl_Factory create(Provider<ApiService> apiService) {
    return new ChargingTransactionServiceImpl_Factory(apiService);
  }

  public static ChargingTransactionServiceImpl newInstance(ApiService apiService) {
    return new ChargingTransactionServiceImpl(apiService);
  }
}
