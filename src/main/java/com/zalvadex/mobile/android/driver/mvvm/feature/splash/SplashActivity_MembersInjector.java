/*
 * Lets the dependency container hand a splash screen activity its view-model factory by writing
 * the given value directly into that activity's viewModelFactory field.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.splash;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;

import dagger.MembersInjector;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  @Override
  public void injectMembers(SplashActivity instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
