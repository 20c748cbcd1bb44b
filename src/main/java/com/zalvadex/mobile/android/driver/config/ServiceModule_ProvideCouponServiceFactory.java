/*
 * Builds CouponService from one dependency, an ApiService, through
 * ServiceModule.provideCouponService; no event bus or injector is involved. get() resolves the
 * ApiService provider on each call and defers to the static provideCouponService, which callers
 * already holding an ApiService can call directly.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.CouponService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideCouponServiceFactory implements Factory<CouponService> {
  private final ServiceModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ServiceModule_ProvideCouponServiceFactory(ServiceModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CouponService get() {
    return provideCouponService(module, apiServiceProvider.get());
  }

  public static ServiceModule_ProvideCouponServiceFactory create(ServiceModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ServiceModule_ProvideCouponServiceFactory(module, apiServiceProvider);
  }

  public static CouponService provideCouponService(ServiceModule module,
      ApiService apiService) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCouponService(apiService));
  }
}
