/*
 * Supplies an AdyenGatewayService by resolving a Context, the ApiService and a MembersInjector for
 * AdyenGatewayService and handing them to ServiceModule.providePaymentAdyenGatewayService.
 * Construction stores the module and the providers. get() does the resolving each time it is
 * called, and the static provide method accepts ready instances instead.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.core.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePaymentAdyenGatewayServiceFactory implements Factory<AdyenGatewayService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Yields a members injector typed to AdyenGatewayService, which is forwarded to the module
   * unchanged as the last argument.
   */
  private final Provider<MembersInjector<AdyenGatewayService>> membersInjectorProvider;

  public ServiceModule_ProvidePaymentAdyenGatewayServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<AdyenGatewayService>> membersInjectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public AdyenGatewayService get() {
    // Nothing is cached here, so every call resolves the providers and invokes the module again.
    return providePaymentAdyenGatewayService(module, contextProvider.get(), apiServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvidePaymentAdyenGatewayServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<AdyenGatewayService>> membersInjectorProvider) {
    return new ServiceModule_ProvidePaymentAdyenGatewayServiceFactory(module, contextProvider, apiServiceProvider, membersInjectorProvider);
  }

  public static AdyenGatewayService providePaymentAdyenGatewayService(ServiceModule instance,
      Context context, ApiService apiService, MembersInjector<AdyenGatewayService> membersInjector) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentAdyenGatewayService(context, apiService, membersInjector));
  }
}
