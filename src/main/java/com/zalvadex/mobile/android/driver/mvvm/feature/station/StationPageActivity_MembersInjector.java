/*
 * Writes three dependencies straight into fields of the station page activity: the view-model
 * factory, the authentication service and the configuration manager. Each setter assigns one field
 * and reads nothing else, so they can run in any order. A later call with a new value replaces the
 * earlier one.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.MembersInjector;

public final class StationPageActivity_MembersInjector implements MembersInjector<StationPageActivity> {
  @Override
  public void injectMembers(StationPageActivity instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectViewModelFactory(StationPageActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAuthenticationService(StationPageActivity instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectConfigurationManager(StationPageActivity instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
