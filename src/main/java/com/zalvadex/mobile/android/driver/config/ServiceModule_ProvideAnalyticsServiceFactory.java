/*
 * Provides an AnalyticsService by passing the Event bus, resolved from its provider at each get,
 * to ServiceModule.provideAnalyticsService, and rejects a null result.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final ServiceModule module;

  /**
   * The analytics service gets the same bus binding as the other services, so what it shares with
   * them depends on how that binding is scoped.
   */
  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  public ServiceModule_ProvideAnalyticsServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public AnalyticsService get() {
    // The bus is resolved before the module is called, and again on every get, since this class
    // keeps nothing between calls.
    return provideAnalyticsService(module, eventServiceProvider.get());
  }

  public static ServiceModule_ProvideAnalyticsServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider) {
    return new ServiceModule_ProvideAnalyticsServiceFactory(module, eventServiceProvider);
  }

  public static AnalyticsService provideAnalyticsService(ServiceModule instance,
      MBassador<Event<?>> eventService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(eventService));
  }
}
