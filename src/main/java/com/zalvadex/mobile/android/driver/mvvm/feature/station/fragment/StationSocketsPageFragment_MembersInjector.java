/*
 * Injects the sockets page fragment's view-model factory and its sockets recycler adapter. Each
 * setter makes a plain field assignment with no checks.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationSocketsRecyclerAdapter;

import dagger.MembersInjector;

public final class StationSocketsPageFragment_MembersInjector implements MembersInjector<StationSocketsPageFragment> {
  @Override
  public void injectMembers(StationSocketsPageFragment instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectViewModelFactory(StationSocketsPageFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStationSocketsRecyclerAdapter(StationSocketsPageFragment instance,
      StationSocketsRecyclerAdapter stationSocketsRecyclerAdapter) {
    // The parameter is named stationSocketsRecyclerAdapter, but the field it fills on the fragment
    // is socketsRecyclerAdapter.
    instance.socketsRecyclerAdapter = stationSocketsRecyclerAdapter;
  }
}
