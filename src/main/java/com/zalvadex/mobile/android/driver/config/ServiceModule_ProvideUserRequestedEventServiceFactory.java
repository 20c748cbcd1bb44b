/*
 * Supplies a UserRequestedEventService to Dagger from ServiceModule, whose provider method needs
 * only the ApiService. get resolves the ApiService provider on every call and forwards it with the
 * stored module to the static method. Callers that already hold an ApiService can use that method
 * directly; it throws through checkNotNullFromProvides if the module returns null.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.UserRequestedEventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideUserRequestedEventServiceFactory implements Factory<UserRequestedEventService> {
  private final ServiceModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ServiceModule_ProvideUserRequestedEventServiceFactory(ServiceModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserRequestedEventService get() {
    return provideUserRequestedEventService(module, apiServiceProvider.get());
  }

  public static ServiceModule_ProvideUserRequestedEventServiceFactory create(ServiceModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ServiceModule_ProvideUserRequestedEventServiceFactory(module, apiServiceProvider);
  }

  public static UserRequestedEventService provideUserRequestedEventService(ServiceModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRequestedEventService(apiService));
  }
}
