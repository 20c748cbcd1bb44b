/*
 * Produces CustomerBillingAccountService from an Android Context, the event bus, an ApiService and
 * a members injector, all resolved from providers and passed to
 * ServiceModule.provideCustomerBillingAccountService. get() collects the four values and calls the
 * static provideCustomerBillingAccountService, so the injected path and the direct path stay
 * identical. The factory holds five final references, the module plus four providers. It caches no
 * service, so every get() reruns each provider and the module call.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideCustomerBillingAccountServiceFactory implements Factory<CustomerBillingAccountService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MembersInjector<CustomerBillingAccountService>> membersInjectorProvider;

  public ServiceModule_ProvideCustomerBillingAccountServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<CustomerBillingAccountService>> membersInjectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public CustomerBillingAccountService get() {
    // Providers resolve left to right: context, bus, ApiService, injector. The order follows the
    // module signature, and since all four types differ, a reordered call does not compile.
    return provideCustomerBillingAccountService(module, contextProvider.get(), eventServiceProvider.get(), apiServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideCustomerBillingAccountServiceFactory create(
      ServiceModule module, Provider<Context> contextProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<CustomerBillingAccountService>> membersInjectorProvider) {
    // Passes the five arguments unchanged into the constructor; a provider left null fails later,
    // at the first get().
    return new ServiceModule_ProvideCustomerBillingAccountServiceFactory(module, contextProvider, eventServiceProvider, apiServiceProvider, membersInjectorProvider);
  }

  /**
   * Static path for callers holding all four dependencies. The injector goes to the module
   * unapplied, and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CustomerBillingAccountService provideCustomerBillingAccountService(
      ServiceModule module, Context context, MBassador<Event<?>> eventService,
      ApiService apiService, MembersInjector<CustomerBillingAccountService> membersInjector) {
    return Preconditions.checkNotNullFromProvides(module.provideCustomerBillingAccountService(context, eventService, apiService, membersInjector));
  }
}
