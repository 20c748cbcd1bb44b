/*
 * Supplies a StripeGatewayService to Dagger by delegating to
 * ServiceModule.provideStripeGatewayService. The constructor and create only store the module and
 * three providers. Each get call asks every provider for a value, in the order context, API
 * service, members injector, and hands them to the static method. That method can also be called
 * directly with resolved values, and checkNotNullFromProvides makes it throw rather than return a
 * null from the module. No built instance is kept here, so any reuse across get calls depends on
 * the providers and the module.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService;
import com.zalvadex.mobile.core.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideStripeGatewayServiceFactory implements Factory<StripeGatewayService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Passed to the module as is; this factory never calls the injector itself.
   */
  private final Provider<MembersInjector<StripeGatewayService>> membersInjectorProvider;

  public ServiceModule_ProvideStripeGatewayServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<StripeGatewayService>> membersInjectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public StripeGatewayService get() {
    return provideStripeGatewayService(module, contextProvider.get(), apiServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideStripeGatewayServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<StripeGatewayService>> membersInjectorProvider) {
    return new ServiceModule_ProvideStripeGatewayServiceFactory(module, contextProvider, apiServiceProvider, membersInjectorProvider);
  }

  public static StripeGatewayService provideStripeGatewayService(ServiceModule instance,
      Context context, ApiService apiService, MembersInjector<StripeGatewayService> membersInjector) {
    return Preconditions.checkNotNullFromProvides(instance.provideStripeGatewayService(context, apiService, membersInjector));
  }
}
