/*
 * Supplies a PaymentGatewayService from a Context and the ConfigurationManager. Both are resolved
 * from their providers on each get() and passed to ServiceModule.providePaymentGatewayService.
 * Apart from those two providers, the factory's only state is the module, so it caches no service
 * between calls.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePaymentGatewayServiceFactory implements Factory<PaymentGatewayService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  /**
   * This provider is resolved on every get(), so the configuration manager passed on is whatever
   * it returns at that moment.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Stores the module and both providers as given. create forwards here with the same argument
   * order.
   */
  public ServiceModule_ProvidePaymentGatewayServiceFactory(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public PaymentGatewayService get() {
    // The Context comes first, then the configuration manager, matching the module method's
    // parameters.
    return providePaymentGatewayService(module, contextProvider.get(), configurationManagerProvider.get());
  }

  public static ServiceModule_ProvidePaymentGatewayServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ServiceModule_ProvidePaymentGatewayServiceFactory(module, contextProvider, configurationManagerProvider);
  }

  /**
   * Static variant for ready instances. The result still passes through Preconditions.checkNotNullFromProvides.
   */
  public static PaymentGatewayService providePaymentGatewayService(ServiceModule instance,
      Context context, ConfigurationManager configurationManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentGatewayService(context, configurationManager));
  }
}
