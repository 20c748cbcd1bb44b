/*
 * Sets the view-model factory of a FindStationMapFragment from a Dagger provider. injectMembers
 * resolves the provider once per call and assigns the result through the static setter.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindStationMapFragment_MembersInjector implements MembersInjector<FindStationMapFragment> {
  @Override
  public void injectMembers(FindStationMapFragment instance) {
    injectViewModelFactory(instance, vmFactoryProvider.get());
  }

  private final Provider<ViewModelFactory> vmFactoryProvider;

  public FindStationMapFragment_MembersInjector(Provider<ViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Public and static, so the field can be set without an injector instance. A null factory is
   * stored as given.
   */
  public static void injectViewModelFactory(FindStationMapFragment findStationMapFragment,
      ViewModelFactory viewModelFactory) {
    findStationMapFragment.viewModelFactory = viewModelFactory;
  }
}
