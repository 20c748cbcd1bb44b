/*
 * Sets the station details page fragment's view-model factory and API service by direct field
 * assignment. The two setters are independent, and neither checks its argument, so a null is
 * stored as given.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.core.service.ApiService;

import dagger.MembersInjector;

public final class StationDetailsPageFragment_MembersInjector implements MembersInjector<StationDetailsPageFragment> {
  @Override
  public void injectMembers(StationDetailsPageFragment instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectViewModelFactory(StationDetailsPageFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectApiService(StationDetailsPageFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
