/*
 * Produces a BillingPlanService by resolving the event bus, ApiService and
 * CustomerBillingAccountService providers and passing the three results to
 * ServiceModule.provideBillingPlanService. get() is the instance route used by the injector, and
 * provideBillingPlanService is the static route for callers holding the objects themselves; both
 * end in the same module call. Nothing built is cached here, so each get() repeats the provider
 * lookups and the module call.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideBillingPlanServiceFactory implements Factory<BillingPlanService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider;

  public ServiceModule_ProvideBillingPlanServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customerBillingAccountServiceProvider = customerBillingAccountServiceProvider;
  }

  @Override
  public BillingPlanService get() {
    // The bus is resolved first, then ApiService, then the billing account service; the order
    // matches the module parameters and decides which provider runs, and may fail, first.
    return provideBillingPlanService(module, eventServiceProvider.get(), apiServiceProvider.get(), customerBillingAccountServiceProvider.get());
  }

  public static ServiceModule_ProvideBillingPlanServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider) {
    return new ServiceModule_ProvideBillingPlanServiceFactory(module, eventServiceProvider, apiServiceProvider, customerBillingAccountServiceProvider);
  }

  public static BillingPlanService provideBillingPlanService(ServiceModule module,
      MBassador<Event<?>> eventService, ApiService apiService,
      CustomerBillingAccountService customerBillingAccountService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null BillingPlanService.
    return Preconditions.checkNotNullFromProvides(module.provideBillingPlanService(eventService, apiService, customerBillingAccountService));
  }
}
