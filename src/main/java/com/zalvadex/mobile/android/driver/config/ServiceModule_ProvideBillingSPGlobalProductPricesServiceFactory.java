/*
 * Creates BillingSPGlobalProductPricesService instances whose only input is the MBassador event
 * bus, passed to ServiceModule.provideBillingSPGlobalProductPricesService. get() fetches the bus
 * from its provider on every call and routes through the static method, so the injected and direct
 * paths run the same module call and null check. The factory holds just the module and the bus
 * provider and keeps no built service.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideBillingSPGlobalProductPricesServiceFactory implements Factory<BillingSPGlobalProductPricesService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  public ServiceModule_ProvideBillingSPGlobalProductPricesServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public BillingSPGlobalProductPricesService get() {
    // The bus provider is queried on each call, and whatever it returns is passed to the module
    // unchanged, with no check at this step.
    return provideBillingSPGlobalProductPricesService(module, eventServiceProvider.get());
  }

  public static ServiceModule_ProvideBillingSPGlobalProductPricesServiceFactory create(
      ServiceModule module, Provider<MBassador<Event<?>>> eventServiceProvider) {
    return new ServiceModule_ProvideBillingSPGlobalProductPricesServiceFactory(module, eventServiceProvider);
  }

  /**
   * Static path for a caller that already holds the event bus. The result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static BillingSPGlobalProductPricesService provideBillingSPGlobalProductPricesService(
      ServiceModule module, MBassador<Event<?>> eventService) {
    return Preconditions.checkNotNullFromProvides(module.provideBillingSPGlobalProductPricesService(eventService));
  }
}
