/*
 * Sets the authenticationService and configurationManager fields of a StationSocketGridView from
 * two Dagger providers. injectMembers asks each provider for a value on every call and hands it to
 * a static setter. The static setters can also be called directly with ready values. create is a
 * plain factory for the same constructor.
 */
package com.zalvadex.mobile.android.driver.view;

import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationSocketGridView_MembersInjector implements MembersInjector<StationSocketGridView> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public StationSocketGridView_MembersInjector(Provider<AuthenticationService> authenticationServiceProvider, Provider<ConfigurationManager> configurationManagerProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public void injectMembers(StationSocketGridView instance) {
    // get() runs once per injected view, so whether views share an instance depends on how each
    // provider is bound.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  public static MembersInjector<StationSocketGridView> create(Provider<AuthenticationService> authenticationServiceProvider, Provider<ConfigurationManager> configurationManagerProvider) {
    return new StationSocketGridView_MembersInjector(authenticationServiceProvider, configurationManagerProvider);
  }

  public static void injectAuthenticationService(StationSocketGridView instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectConfigurationManager(StationSocketGridView instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
