/*
 * Supplies a QueueService by passing the ApiService from its provider to
 * ServiceModule.provideQueueService each time get() is called, with no caching.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.QueueService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideQueueServiceFactory implements Factory<QueueService> {
  private final ServiceModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ServiceModule_ProvideQueueServiceFactory(ServiceModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public QueueService get() {
    // One provider gives the one argument, and the module is invoked again on every call.
    return provideQueueService(module, apiServiceProvider.get());
  }

  public static ServiceModule_ProvideQueueServiceFactory create(ServiceModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ServiceModule_ProvideQueueServiceFactory(module, apiServiceProvider);
  }

  public static QueueService provideQueueService(ServiceModule instance, ApiService apiService) {
    // A null result from the module becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideQueueService(apiService));
  }
}
