/*
 * Fills CardService's three injected fields from Dagger providers after the service has been built
 * by its constructor. injectMembers reads each provider once per call, in the order preferences,
 * customer details, then authentication, and assigns the values directly to the fields. The static
 * inject methods set a single field and can be called on their own. The static create method
 * builds an injector from the same three providers.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.service.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardService_MembersInjector implements MembersInjector<CardService> {
  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<OldCustomerDetailService> customerDetailsServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public CardService_MembersInjector(
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<OldCustomerDetailService> customerDetailsServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {  
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.customerDetailsServiceProvider = customerDetailsServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public void injectMembers(CardService instance) {  
    // The fields are package-visible on CardService, which is why this class can assign them
    // directly.
    injectDriverPreferencesService(instance, driverPreferencesServiceProvider.get());
    injectCustomerDetailsService(instance, customerDetailsServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  public static MembersInjector<CardService> create(
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<OldCustomerDetailService> customerDetailsServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {  
    return new CardService_MembersInjector(
        driverPreferencesServiceProvider, 
        customerDetailsServiceProvider, 
        authenticationServiceProvider);
  }

  public static void injectDriverPreferencesService(
      CardService instance, DriverPreferencesService driverPreferencesService) {
    instance.driverPreferencesService = driverPreferencesService;
  }

  public static void injectCustomerDetailsService(
      CardService instance, OldCustomerDetailService customerDetailsService) {
    instance.customerDetailsService = customerDetailsService;
  }

  public static void injectAuthenticationService(
      CardService instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
