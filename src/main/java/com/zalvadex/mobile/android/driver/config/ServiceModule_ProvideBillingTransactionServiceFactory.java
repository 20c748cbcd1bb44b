/*
 * Builds the OldBillingTransactionService binding from the event bus and an ApiService, delegating
 * construction to ServiceModule.provideBillingTransactionService. get() resolves both providers
 * each time and calls the static provideBillingTransactionService, which callers already holding
 * the bus and ApiService may invoke directly. The factory stores only its final module and
 * provider references.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.OldBillingTransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideBillingTransactionServiceFactory implements Factory<OldBillingTransactionService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ServiceModule_ProvideBillingTransactionServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OldBillingTransactionService get() {
    // Provider order here, bus then ApiService, mirrors the static method's parameter list; the
    // two types differ, so a swapped order fails to compile.
    return provideBillingTransactionService(module, eventServiceProvider.get(), apiServiceProvider.get());
  }

  public static ServiceModule_ProvideBillingTransactionServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ServiceModule_ProvideBillingTransactionServiceFactory(module, eventServiceProvider, apiServiceProvider);
  }

  public static OldBillingTransactionService provideBillingTransactionService(ServiceModule module,
      MBassador<Event<?>> eventService, ApiService apiService) {
    // If the module hands back null, checkNotNullFromProvides throws NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(module.provideBillingTransactionService(eventService, apiService));
  }
}
