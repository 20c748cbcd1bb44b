/*
 * Fills the dependency fields of a StripeGatewayService from six providers. The constructor or
 * create stores one provider per dependency. injectMembers then asks each provider for a value and
 * passes it to the matching static inject method, which writes it straight into the field of the
 * same name. The static methods can also be called alone to set a single field. This works only
 * because the service and this class share a package and those fields are not private.
 */
package com.zalvadex.mobile.android.paymentMethods.stripe;

import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StripeGatewayService_MembersInjector implements MembersInjector<StripeGatewayService> {
  /**
   * Providers are held rather than values, so each injectMembers call asks every provider again.
   * Whether two services share one instance depends on how each provider is scoped.
   */
  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider;

  private final Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Only stores the providers. None is called until injectMembers runs, so building the injector
   * creates no dependencies.
   */
  public StripeGatewayService_MembersInjector(
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.customerBillingAccountServiceProvider = customerBillingAccountServiceProvider;
    this.customerRegistrationServiceProvider = customerRegistrationServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor. It returns
   * the interface type, so callers see only injectMembers.
   */
  public static MembersInjector<StripeGatewayService> create(
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new StripeGatewayService_MembersInjector(serviceProviderManagerProvider, authenticationServiceProvider, applicationDisplayFactoryProvider, customerBillingAccountServiceProvider, customerRegistrationServiceProvider, configurationManagerProvider);
  }

  /**
   * The service's six injected fields keep their default values until this runs or the static
   * setters below are called.
   */
  @Override
  public void injectMembers(StripeGatewayService instance) {
    // Fields are set in declaration order with one provider call each. If a provider throws, the
    // later fields stay unset and the instance is left partly injected.
    injectServiceProviderManager(instance, serviceProviderManagerProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    injectCustomerBillingAccountService(instance, customerBillingAccountServiceProvider.get());
    injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null clears the dependency. The same
   * holds for the five methods below.
   */
  public static void injectServiceProviderManager(StripeGatewayService instance,
      ServiceProviderManager serviceProviderManager) {
    instance.serviceProviderManager = serviceProviderManager;
  }

  public static void injectAuthenticationService(StripeGatewayService instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectApplicationDisplayFactory(StripeGatewayService instance,
      ApplicationDisplayFactory applicationDisplayFactory) {
    instance.applicationDisplayFactory = applicationDisplayFactory;
  }

  public static void injectCustomerBillingAccountService(StripeGatewayService instance,
      CustomerBillingAccountService customerBillingAccountService) {
    instance.customerBillingAccountService = customerBillingAccountService;
  }

  public static void injectCustomerRegistrationService(StripeGatewayService instance,
      CustomerRegistrationService customerRegistrationService) {
    instance.customerRegistrationService = customerRegistrationService;
  }

  public static void injectConfigurationManager(StripeGatewayService instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
