/*
 * Builds StatementService instances for Dagger with ServiceModule.provideStatementService, which
 * takes the MBassador event bus and the API service. get() resolves both providers, bus first, and
 * forwards them to the static helper, which calls the module and rejects a null result. Nothing is
 * cached, so each get() runs the module method again.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.StatementService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideStatementServiceFactory implements Factory<StatementService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ServiceModule_ProvideStatementServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StatementService get() {
    // Both providers are asked again on every call, so any reuse of the bus or API service comes
    // from those providers.
    return provideStatementService(module, eventServiceProvider.get(), apiServiceProvider.get());
  }

  public static ServiceModule_ProvideStatementServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider, Provider<ApiService> apiServiceProvider) {
    // Equivalent to the constructor; each call yields its own factory.
    return new ServiceModule_ProvideStatementServiceFactory(module, eventServiceProvider, apiServiceProvider);
  }

  public static StatementService provideStatementService(ServiceModule instance,
      MBassador<Event<?>> eventService, ApiService apiService) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideStatementService(eventService, apiService));
  }
}
