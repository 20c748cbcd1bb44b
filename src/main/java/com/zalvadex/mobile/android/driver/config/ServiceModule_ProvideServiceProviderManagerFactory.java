/*
 * Builds ServiceProviderManager instances for Dagger from ServiceModule, whose method needs only
 * the MBassador event bus. get() resolves the bus provider and passes it to the static helper,
 * which calls the module method and rejects a null result. No instance is kept, so each get()
 * builds afresh.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ServiceProviderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideServiceProviderManagerFactory implements Factory<ServiceProviderManager> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  public ServiceModule_ProvideServiceProviderManagerFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public ServiceProviderManager get() {
    // Each call resolves the event bus again and invokes the module method again; this class
    // caches nothing.
    return provideServiceProviderManager(module, eventServiceProvider.get());
  }

  public static ServiceModule_ProvideServiceProviderManagerFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider) {
    // Equivalent to the constructor; each call returns a new factory.
    return new ServiceModule_ProvideServiceProviderManagerFactory(module, eventServiceProvider);
  }

  public static ServiceProviderManager provideServiceProviderManager(ServiceModule instance,
      MBassador<Event<?>> eventService) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceProviderManager(eventService));
  }
}
