/*
 * Builds CarModelManufacturerServiceImpl objects for Dagger. The factory keeps an ApiService
 * provider and, on each get(), fetches an ApiService from it and constructs a new service through
 * newInstance, so repeated calls return distinct objects. create wraps a provider in a factory,
 * and newInstance builds a service directly from a given ApiService.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarModelManufacturerServiceImpl_Factory implements Factory<CarModelManufacturerServiceImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public CarModelManufacturerServiceImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CarModelManufacturerServiceImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static CarModelManufacturerServiceImpl_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new CarModelManufacturerServiceImpl_Factory(apiServiceProvider);
  }

  public static CarModelManufacturerServiceImpl newInstance(ApiService apiService) {
    return new CarModelManufacturerServiceImpl(apiService);
  }
}
