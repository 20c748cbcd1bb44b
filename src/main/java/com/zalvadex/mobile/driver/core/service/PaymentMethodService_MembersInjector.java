/*
 * Fills the authentication, configuration and payment gateway fields of an existing
 * PaymentMethodService. injectMembers takes one value from each provider and hands it to the
 * matching static inject method, in that order. Each static method is a plain field assignment, so
 * the fields must be visible within the package. create bundles the three providers into an
 * injector that can be applied to any number of instances.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.core.service.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodService_MembersInjector implements MembersInjector<PaymentMethodService> {
  /**
   * Provider values are fetched inside injectMembers, not here, so each injected instance gets
   * what the providers return at that time.
   */
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<PaymentGatewayService> paymentGatewayServiceProvider;

  public PaymentMethodService_MembersInjector(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PaymentGatewayService> paymentGatewayServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.paymentGatewayServiceProvider = paymentGatewayServiceProvider;
  }

  @Override
  public void injectMembers(PaymentMethodService instance) {
    // Each call overwrites any values these three fields already hold on the instance.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectPaymentGatewayService(instance, paymentGatewayServiceProvider.get());
  }

  public static MembersInjector<PaymentMethodService> create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PaymentGatewayService> paymentGatewayServiceProvider) {
    return new PaymentMethodService_MembersInjector(authenticationServiceProvider, configurationManagerProvider, paymentGatewayServiceProvider);
  }

  /**
   * Assigns the field directly with no check, so a null argument is stored as is.
   */
  public static void injectAuthenticationService(PaymentMethodService instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectConfigurationManager(PaymentMethodService instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectPaymentGatewayService(PaymentMethodService instance,
      PaymentGatewayService paymentGatewayService) {
    instance.paymentGatewayService = paymentGatewayService;
  }
}
