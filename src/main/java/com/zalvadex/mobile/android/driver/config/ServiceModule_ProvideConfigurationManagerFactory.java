/*
 * Creates the ConfigurationManager binding from a single input, the MBassador event bus, which it
 * passes to ServiceModule.provideConfigurationManager. get() takes the bus from its provider on
 * every call and delegates to the static provideConfigurationManager, so both paths share the
 * module call and null check. Only the module and the bus provider are held, and no
 * ConfigurationManager is stored.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  public ServiceModule_ProvideConfigurationManagerFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public ConfigurationManager get() {
    return provideConfigurationManager(module, eventServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor; neither argument is checked for null here.
   */
  public static ServiceModule_ProvideConfigurationManagerFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider) {
    return new ServiceModule_ProvideConfigurationManagerFactory(module, eventServiceProvider);
  }

  /**
   * Static path for a caller that already holds the bus. The result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ConfigurationManager provideConfigurationManager(ServiceModule module,
      MBassador<Event<?>> eventService) {
    return Preconditions.checkNotNullFromProvides(module.provideConfigurationManager(eventService));
  }
}
