/*
 * Supplies an AboutPageActivity's dependencies one field at a time. Each static inject method
 * assigns one service, or the view-model factory, directly onto the activity's field. The methods
 * do not depend on each other, so their order does not matter. Each must run before the activity
 * reads that field, and a skipped call leaves the field as it was.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.about;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;

import dagger.MembersInjector;

public final class AboutPageActivity_MembersInjector
    implements MembersInjector<AboutPageActivity> {
  @Override
  public void injectMembers(AboutPageActivity instance) {
    // Fields are set through the static inject methods below.
  }

  /**
   * Writes the field directly, so the field must be visible from this package; passing null stores
   * null.
   */
  public static void injectApiService(AboutPageActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectBillingSPGlobalProductPricesService(
      AboutPageActivity instance, BillingSPGlobalProductPricesService billingSPGlobalProductPricesService) {
    instance.billingSPGlobalProductPricesService = billingSPGlobalProductPricesService;
  }

  public static void injectAuthService(AboutPageActivity instance, AuthenticationService authService) {
    instance.authService = authService;
  }

  public static void injectConfigManager(AboutPageActivity instance, ConfigurationManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectServiceProviderManager(AboutPageActivity instance,
      ServiceProviderManager serviceProviderManager) {
    instance.serviceProviderManager = serviceProviderManager;
  }

  public static void injectCustomerBillingAccountService(AboutPageActivity instance,
      CustomerBillingAccountService customerBillingAccountService) {
    instance.customerBillingAccountService = customerBillingAccountService;
  }

  public static void injectViewModelFactory(AboutPageActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
