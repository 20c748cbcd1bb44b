/*
 * Provides a NetworkService built by BaseModule.provideNetworkService from a Context and the Event
 * bus, both pulled from providers on every get. The resulting service is checked for null before
 * it is returned.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class BaseModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved lazily, once per get, so a scoped bus binding is shared and an unscoped one yields a
   * new bus per call.
   */
  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  public BaseModule_ProvideNetworkServiceFactory(BaseModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public NetworkService get() {
    // Context is resolved before the event bus; an exception from either stops the call before
    // BaseModule runs.
    return provideNetworkService(module, contextProvider.get(), eventServiceProvider.get());
  }

  public static BaseModule_ProvideNetworkServiceFactory create(BaseModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider) {
    return new BaseModule_ProvideNetworkServiceFactory(module, contextProvider, eventServiceProvider);
  }

  public static NetworkService provideNetworkService(BaseModule instance, Context context,
      MBassador<Event<?>> eventService) {
    // Throws a NullPointerException if provideNetworkService returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkService(context, eventService));
  }
}
