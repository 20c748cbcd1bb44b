/*
 * Supplies a NearestStationService from an ApiService, a WebSocketService and an
 * AnonymousSessionService. Each is read from its provider when get() runs and passed to
 * ServiceModule.provideNearestStationService. Construction, through the constructor or create,
 * only records the module and the three providers. Unlike several sibling factories, no event bus
 * or Context is involved here.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.WebSocketService;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.zalvadex.mobile.driver.core.service.NearestStationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideNearestStationServiceFactory implements Factory<NearestStationService> {
  private final ServiceModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<WebSocketService> webSocketServiceProvider;

  private final Provider<AnonymousSessionService> anonymousSessionServiceProvider;

  /**
   * The arguments are stored as given, without null checks. A null provider surfaces as a
   * NullPointerException only when get() calls it.
   */
  public ServiceModule_ProvideNearestStationServiceFactory(ServiceModule module,
      Provider<ApiService> apiServiceProvider, Provider<WebSocketService> webSocketServiceProvider,
      Provider<AnonymousSessionService> anonymousSessionServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.anonymousSessionServiceProvider = anonymousSessionServiceProvider;
  }

  @Override
  public NearestStationService get() {
    // Each call resolves the three providers again and asks the module for a new result, because
    // this class caches nothing.
    return provideNearestStationService(module, apiServiceProvider.get(), webSocketServiceProvider.get(), anonymousSessionServiceProvider.get());
  }

  public static ServiceModule_ProvideNearestStationServiceFactory create(ServiceModule module,
      Provider<ApiService> apiServiceProvider, Provider<WebSocketService> webSocketServiceProvider,
      Provider<AnonymousSessionService> anonymousSessionServiceProvider) {
    // create forwards to the constructor with the same argument order.
    return new ServiceModule_ProvideNearestStationServiceFactory(module, apiServiceProvider, webSocketServiceProvider, anonymousSessionServiceProvider);
  }

  /**
   * Callers with instances already in hand can use this instead of get(). The result still goes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static NearestStationService provideNearestStationService(ServiceModule instance,
      ApiService apiService, WebSocketService webSocketService,
      AnonymousSessionService anonymousSessionService) {
    return Preconditions.checkNotNullFromProvides(instance.provideNearestStationService(apiService, webSocketService, anonymousSessionService));
  }
}
