/*
 * Fills CustomerBillingAccountService's configuration manager and authentication service fields
 * from Dagger providers once the instance exists. injectMembers reads each provider once per call,
 * configuration first, and assigns the values directly. The static inject methods can set either
 * field alone. The static create method wraps the two providers in a new injector.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.service.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerBillingAccountService_MembersInjector
    implements MembersInjector<CustomerBillingAccountService> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public CustomerBillingAccountService_MembersInjector(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public void injectMembers(CustomerBillingAccountService instance) {
    // Both fields must be package-visible on the service for these direct assignments to compile.
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  public static MembersInjector<CustomerBillingAccountService> create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new CustomerBillingAccountService_MembersInjector(
        configurationManagerProvider, authenticationServiceProvider);
  }

  public static void injectConfigurationManager(
      CustomerBillingAccountService instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectAuthenticationService(
      CustomerBillingAccountService instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
