/*
 * Builds RecentServiceImpl objects by taking an ApiService from its provider on each get() and
 * passing it to the constructor; create wraps a provider, and newInstance accepts a ready
 * ApiService.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentServiceImpl_Factory implements Factory<RecentServiceImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public RecentServiceImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RecentServiceImpl get() {
    // The provider is queried on every call, so each new service receives whatever ApiService it
    // hands out then.
    return newInstance(apiServiceProvider.get());
  }

  public static RecentServiceImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RecentServiceImpl_Factory(apiServiceProvider);
  }

  public static RecentServiceImpl newInstance(ApiService apiService) {
    return new RecentServiceImpl(apiService);
  }
}
