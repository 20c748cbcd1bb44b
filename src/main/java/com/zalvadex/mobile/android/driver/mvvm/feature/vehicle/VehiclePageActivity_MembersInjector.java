/*
 * Sets VehiclePageActivity's viewModelFactory field through the static injectViewModelFactory.
 * injectMembers itself assigns nothing, so a caller has to invoke that setter.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.vehicle;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;

import dagger.MembersInjector;

public final class VehiclePageActivity_MembersInjector implements MembersInjector<VehiclePageActivity> {
  @Override
  public void injectMembers(VehiclePageActivity instance) {
    // Members are injected through injectViewModelFactory.
  }

  public static void injectViewModelFactory(VehiclePageActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
