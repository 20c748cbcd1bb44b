/*
 * Holds the static setters that fill a SplashVM's driver preferences and initial-loading service
 * fields after construction. SplashVM_Factory.get calls both of them right after creating the
 * instance.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.splash;

import com.zalvadex.mobile.android.driver.service.InitialLoadingService;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.MembersInjector;

public final class SplashVM_MembersInjector implements MembersInjector<SplashVM> {
  @Override
  public void injectMembers(SplashVM instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectDriverPreferencesService(SplashVM instance,
      DriverPreferencesService driverPreferencesService) {
    instance.driverPreferencesService = driverPreferencesService;
  }

  public static void injectInitialLoadingService(SplashVM instance,
      InitialLoadingService initialLoadingService) {
    instance.initialLoadingService = initialLoadingService;
  }
}
