/*
 * Fills the seven injected fields of a CustomerRegistrationService after it has been constructed.
 * The constructor stores one Provider per field. injectMembers then calls get() on each provider
 * and writes the result straight into the matching public field, so each call may fetch fresh
 * values if the providers supply them. Each static inject method sets a single field from a ready
 * value, and create is a static shortcut for the constructor.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.TokenService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Typed on the abstract class, so any concrete subclass can be passed to injectMembers.
 */
public final class CustomerRegistrationService_MembersInjector implements MembersInjector<CustomerRegistrationService> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<BillingSPGlobalProductPricesService> pricesServiceProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  private final Provider<PaymentGatewayService> paymentGatewayServiceProvider;

  private final Provider<DriverPreferencesService> preferencesServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Parameter order is authentication, token, prices, payment method, payment gateway,
   * preferences, configuration, which differs from the field order in CustomerRegistrationService.
   * Because every Provider has a distinct type argument, a misordered argument fails to compile.
   */
  public CustomerRegistrationService_MembersInjector(Provider<AuthenticationService> authenticationServiceProvider, Provider<TokenService> tokenServiceProvider, Provider<BillingSPGlobalProductPricesService> pricesServiceProvider, Provider<PaymentMethodService> paymentMethodServiceProvider, Provider<PaymentGatewayService> paymentGatewayServiceProvider, Provider<DriverPreferencesService> preferencesServiceProvider, Provider<ConfigurationManager> configurationManagerProvider) {  
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.pricesServiceProvider = pricesServiceProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.paymentGatewayServiceProvider = paymentGatewayServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override 
  public void injectMembers(CustomerRegistrationService instance) {  
    // Fields are written in constructor parameter order, and each provider's get() runs once per
    // injectMembers call.
    instance.authenticationService = authenticationServiceProvider.get();
    instance.tokenService = tokenServiceProvider.get();
    instance.pricesService = pricesServiceProvider.get();
    instance.paymentMethodService = paymentMethodServiceProvider.get();
    instance.paymentGatewayService = paymentGatewayServiceProvider.get();
    instance.preferencesService = preferencesServiceProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
  }

  /**
   * Takes its parameters in the same order as the constructor.
   */
  public static MembersInjector<CustomerRegistrationService> create(Provider<AuthenticationService> authenticationServiceProvider, Provider<TokenService> tokenServiceProvider, Provider<BillingSPGlobalProductPricesService> pricesServiceProvider, Provider<PaymentMethodService> paymentMethodServiceProvider, Provider<PaymentGatewayService> paymentGatewayServiceProvider, Provider<DriverPreferencesService> preferencesServiceProvider, Provider<ConfigurationManager> configurationManagerProvider) {  
    return new CustomerRegistrationService_MembersInjector(authenticationServiceProvider, tokenServiceProvider, pricesServiceProvider, paymentMethodServiceProvider, paymentGatewayServiceProvider, preferencesServiceProvider, configurationManagerProvider);
  }

  /**
   * Sets one field without a Provider, for example to hand an already built AuthenticationService
   * to an instance; the other six fields are left untouched.
   */
  public static void injectAuthenticationService(CustomerRegistrationService instance, AuthenticationService authenticationService) {  
    instance.authenticationService = authenticationService;
  }

  public static void injectTokenService(CustomerRegistrationService instance, TokenService tokenService) {  
    instance.tokenService = tokenService;
  }

  public static void injectPricesService(CustomerRegistrationService instance, BillingSPGlobalProductPricesService pricesService) {  
    instance.pricesService = pricesService;
  }

  public static void injectPaymentMethodService(CustomerRegistrationService instance, PaymentMethodService paymentMethodService) {  
    instance.paymentMethodService = paymentMethodService;
  }

  public static void injectPaymentGatewayService(CustomerRegistrationService instance, PaymentGatewayService paymentGatewayService) {  
    instance.paymentGatewayService = paymentGatewayService;
  }

  public static void injectPreferencesService(CustomerRegistrationService instance, DriverPreferencesService preferencesService) {  
    instance.preferencesService = preferencesService;
  }

  public static void injectConfigurationManager(CustomerRegistrationService instance, ConfigurationManager configurationManager) {  
    instance.configurationManager = configurationManager;
  }
}
