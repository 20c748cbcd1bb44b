/*
 * Supplies the peak-time station page fragment with its view-model factory by assigning the given
 * value directly to its viewModelFactory field.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;

import dagger.MembersInjector;

public final class StationPeakTimePageFragment_MembersInjector implements MembersInjector<StationPeakTimePageFragment> {
  @Override
  public void injectMembers(StationPeakTimePageFragment instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectViewModelFactory(StationPeakTimePageFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
