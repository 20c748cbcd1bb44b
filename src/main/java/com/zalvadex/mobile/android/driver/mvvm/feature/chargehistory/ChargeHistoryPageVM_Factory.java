/*
 * Builds ChargeHistoryPageVM instances from four providers: authentication, charge history,
 * configuration and customer detail services. The constructor and create() only store the
 * providers, so nothing is resolved until get() is called. get() resolves all four and passes them
 * to newInstance, which calls the view model constructor. Each get() therefore returns a new view
 * model built from whatever the providers return at that moment.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory;

import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerDetailService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeHistoryPageVM_Factory implements Factory<ChargeHistoryPageVM> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * ChargeHistoryService sits in this package, so it needs no import.
   */
  private final Provider<ChargeHistoryService> chargeHistoryServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<CustomerDetailService> customerDetailServiceProvider;

  public ChargeHistoryPageVM_Factory(Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ChargeHistoryService> chargeHistoryServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CustomerDetailService> customerDetailServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.chargeHistoryServiceProvider = chargeHistoryServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.customerDetailServiceProvider = customerDetailServiceProvider;
  }

  @Override
  public ChargeHistoryPageVM get() {
    // Argument order must match the view model constructor: authentication, charge history,
    // configuration, then customer detail. All four types differ, so a misordering fails to
    // compile.
    return newInstance(authenticationServiceProvider.get(), chargeHistoryServiceProvider.get(), configurationManagerProvider.get(), customerDetailServiceProvider.get());
  }

  public static ChargeHistoryPageVM_Factory create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ChargeHistoryService> chargeHistoryServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CustomerDetailService> customerDetailServiceProvider) {
    return new ChargeHistoryPageVM_Factory(authenticationServiceProvider, chargeHistoryServiceProvider, configurationManagerProvider, customerDetailServiceProvider);
  }

  /**
   * Builds directly from ready services, with no providers involved.
   */
  public static ChargeHistoryPageVM newInstance(AuthenticationService authenticationService,
      ChargeHistoryService chargeHistoryService, ConfigurationManager configurationManager,
      CustomerDetailService customerDetailService) {
    return new ChargeHistoryPageVM(authenticationService, chargeHistoryService, configurationManager, customerDetailService);
  }
}
