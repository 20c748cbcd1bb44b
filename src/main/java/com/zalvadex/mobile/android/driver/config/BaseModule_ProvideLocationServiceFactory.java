/*
 * Provides a LocationService by resolving a Context and the Event bus from their providers and
 * passing both to BaseModule.provideLocationService. Nothing is cached: each get asks both
 * providers again and calls the module again.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class BaseModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * The same event bus type used elsewhere in the graph, handed to the location service, whose use
   * of it is not shown.
   */
  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  public BaseModule_ProvideLocationServiceFactory(BaseModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public LocationService get() {
    // Arguments are resolved left to right, context first, then the bus; if either provider
    // throws, the module method is never reached.
    return provideLocationService(module, contextProvider.get(), eventServiceProvider.get());
  }

  public static BaseModule_ProvideLocationServiceFactory create(BaseModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider) {
    return new BaseModule_ProvideLocationServiceFactory(module, contextProvider, eventServiceProvider);
  }

  public static LocationService provideLocationService(BaseModule instance, Context context,
      MBassador<Event<?>> eventService) {
    // The null check runs on the module's result, not on the context or bus passed in.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService(context, eventService));
  }
}
