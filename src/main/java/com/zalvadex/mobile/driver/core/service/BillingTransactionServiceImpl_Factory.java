/*
 * Builds BillingTransactionServiceImpl objects for Dagger from an ApiService provider. get() asks
 * the provider for an ApiService on every call and passes it to newInstance, so each call yields a
 * new service object. create wraps a provider in a factory, and newInstance lets code build a
 * service directly from an ApiService it already holds.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingTransactionServiceImpl_Factory implements Factory<BillingTransactionServiceImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public BillingTransactionServiceImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BillingTransactionServiceImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static BillingTransactionServiceImpl_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new BillingTransactionServiceImpl_Factory(apiServiceProvider);
  }

  public static BillingTransactionServiceImpl newInstance(ApiService apiService) {
    return new BillingTransactionServiceImpl(apiService);
  }
}
