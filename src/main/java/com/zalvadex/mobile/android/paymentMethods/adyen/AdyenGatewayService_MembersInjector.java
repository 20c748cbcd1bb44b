/*
 * Sets the configuration manager and display factory fields of an AdyenGatewayService from Dagger
 * providers. create wraps the two providers in a new injector. injectMembers pulls one value from
 * each and writes it through the matching static setter. The constructor does not set these
 * fields, so an instance still needs injectMembers before launchDropIn reads them.
 */
package com.zalvadex.mobile.android.paymentMethods.adyen;

import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdyenGatewayService_MembersInjector implements MembersInjector<AdyenGatewayService> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  public AdyenGatewayService_MembersInjector(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
  }

  public static MembersInjector<AdyenGatewayService> create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider) {
    return new AdyenGatewayService_MembersInjector(configurationManagerProvider, applicationDisplayFactoryProvider);
  }

  @Override
  public void injectMembers(AdyenGatewayService instance) {
    // Each setter writes a separate field, so running the configuration manager before the display
    // factory does not affect the result.
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
  }

  public static void injectConfigurationManager(AdyenGatewayService instance,
      ConfigurationManager configurationManager) {
    // Writes the field directly with no check, which needs package access to AdyenGatewayService.
    instance.configurationManager = configurationManager;
  }

  public static void injectApplicationDisplayFactory(AdyenGatewayService instance,
      ApplicationDisplayFactory applicationDisplayFactory) {
    // launchDropIn uses this factory to show the payment error message on every failure path it
    // handles.
    instance.applicationDisplayFactory = applicationDisplayFactory;
  }
}
