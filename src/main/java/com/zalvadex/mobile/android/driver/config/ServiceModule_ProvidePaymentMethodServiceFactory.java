/*
 * Supplies a PaymentMethodService by resolving a Context, the ApiService, the MBassador event bus
 * and a MembersInjector for PaymentMethodService and passing them to
 * ServiceModule.providePaymentMethodService. The constructor and create only store references.
 * get() resolves all four providers on each call and delegates to the static provide method. That
 * method can also be called directly with ready instances.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvidePaymentMethodServiceFactory implements Factory<PaymentMethodService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  /**
   * Yields the members injector for PaymentMethodService, which is the fourth and last argument to
   * the module.
   */
  private final Provider<MembersInjector<PaymentMethodService>> membersInjectorProvider;

  /**
   * The arguments are stored without null checks, so a null provider only fails when get() calls
   * it.
   */
  public ServiceModule_ProvidePaymentMethodServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<MembersInjector<PaymentMethodService>> membersInjectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public PaymentMethodService get() {
    // Unlike several sibling factories, the event bus comes after the API service here, following
    // this module method's parameter order.
    return providePaymentMethodService(module, contextProvider.get(), apiServiceProvider.get(), eventServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvidePaymentMethodServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<MembersInjector<PaymentMethodService>> membersInjectorProvider) {
    return new ServiceModule_ProvidePaymentMethodServiceFactory(module, contextProvider, apiServiceProvider, eventServiceProvider, membersInjectorProvider);
  }

  public static PaymentMethodService providePaymentMethodService(ServiceModule instance,
      Context context, ApiService apiService, MBassador<Event<?>> eventService,
      MembersInjector<PaymentMethodService> membersInjector) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodService(context, apiService, eventService, membersInjector));
  }
}
