/*
 * Fills the dependency fields of a NavigatorService from seven Dagger providers. The providers are
 * captured once, either by the constructor or through create. Each injectMembers call then pulls a
 * value from every provider and writes it straight into the matching field of the given instance.
 * The static inject methods each do one of these assignments and can also be called on their own.
 * Because they write the fields directly, those fields on NavigatorService must stay reachable
 * from this package.
 */
package com.zalvadex.mobile.android.driver.service;

import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CouponService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but the provider references, so one injector can be reused for any number of
 * NavigatorService instances.
 */
public final class NavigatorService_MembersInjector implements MembersInjector<NavigatorService> {
  private final Provider<ApplicationDisplayFactory> displayFactoryProvider;

  private final Provider<CouponService> couponServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<CustomerBillingAccountService> billingAccountServiceProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  private final Provider<BillingSPGlobalProductPricesService> pricesServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public NavigatorService_MembersInjector(
      Provider<ApplicationDisplayFactory> displayFactoryProvider,
      Provider<CouponService> couponServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<CustomerBillingAccountService> billingAccountServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<BillingSPGlobalProductPricesService> pricesServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    // Providers are only stored here and not called, so no dependency is built until injectMembers
    // runs.
    this.displayFactoryProvider = displayFactoryProvider;
    this.couponServiceProvider = couponServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.billingAccountServiceProvider = billingAccountServiceProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.pricesServiceProvider = pricesServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  /**
   * Fields are set one after another in this fixed order. If a provider's get throws, the fields
   * before it stay assigned and the rest keep whatever they held. Whether get hands back a shared
   * or a new object depends on how that provider was bound, so injecting the same instance twice
   * may replace fields with different objects.
   */
  @Override
  public void injectMembers(NavigatorService instance) {
    injectDisplayFactory(instance, displayFactoryProvider.get());
    injectCouponService(instance, couponServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectBillingAccountService(instance, billingAccountServiceProvider.get());
    injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
    injectPricesService(instance, pricesServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor, returned as
   * the MembersInjector interface so callers need not know this class.
   */
  public static MembersInjector<NavigatorService> create(
      Provider<ApplicationDisplayFactory> displayFactoryProvider,
      Provider<CouponService> couponServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<CustomerBillingAccountService> billingAccountServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<BillingSPGlobalProductPricesService> pricesServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new NavigatorService_MembersInjector(displayFactoryProvider, couponServiceProvider, authenticationServiceProvider, billingAccountServiceProvider, paymentMethodServiceProvider, pricesServiceProvider, configurationManagerProvider);
  }

  /**
   * Plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectAuthenticationService(NavigatorService instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectBillingAccountService(NavigatorService instance,
      CustomerBillingAccountService billingAccountService) {
    instance.billingAccountService = billingAccountService;
  }

  public static void injectConfigurationManager(NavigatorService instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  /**
   * Like the other helpers, this overwrites any value the field already had.
   */
  public static void injectCouponService(NavigatorService instance, CouponService couponService) {
    instance.couponService = couponService;
  }

  public static void injectDisplayFactory(NavigatorService instance,
      ApplicationDisplayFactory displayFactory) {
    instance.displayFactory = displayFactory;
  }

  public static void injectPaymentMethodService(NavigatorService instance,
      PaymentMethodService paymentMethodService) {
    instance.paymentMethodService = paymentMethodService;
  }

  public static void injectPricesService(NavigatorService instance,
      BillingSPGlobalProductPricesService pricesService) {
    instance.pricesService = pricesService;
  }
}
