/*
 * Hands out the MBassador event bus typed for Event messages, taken from
 * BaseModule.provideEventService on each get and rejected if null.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.engio.mbassy.bus.MBassador;

public final class BaseModule_ProvideEventServiceFactory implements Factory<MBassador<Event<?>>> {
  private final BaseModule module;

  public BaseModule_ProvideEventServiceFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public MBassador<Event<?>> get() {
    return provideEventService(module);
  }

  public static BaseModule_ProvideEventServiceFactory create(BaseModule module) {
    return new BaseModule_ProvideEventServiceFactory(module);
  }

  /**
   * Each call reaches the module again; whether callers share one bus depends on what
   * provideEventService returns.
   */
  public static MBassador<Event<?>> provideEventService(BaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventService());
  }
}
