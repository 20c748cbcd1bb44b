/*
 * Supplies IssueServiceImpl instances for dependency injection by pulling an ApiService from the
 * held provider on every get call; create wraps a provider in a new factory, and newInstance
 * builds directly from an already resolved ApiService.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueServiceImpl_Factory implements Factory<IssueServiceImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public IssueServiceImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IssueServiceImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static IssueServiceImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new IssueServiceImpl_Factory(apiServiceProvider);
  }

  public static IssueServiceImpl newInstance(ApiService apiService) {
    return new IssueServiceImpl(apiService);
  }
}
