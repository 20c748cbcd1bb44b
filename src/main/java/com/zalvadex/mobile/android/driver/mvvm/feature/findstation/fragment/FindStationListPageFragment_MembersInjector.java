/*
 * Injects a FindStationListPageFragment with a paging adapter for StationDto items and a
 * view-model factory. The adapter is requested by its abstract type AbstractStationPagingAdapter,
 * so whichever concrete adapter the graph binds for that type ends up in the fragment's
 * pagerAdapter field. injectMembers sets the adapter before the factory, and a throwing adapter
 * provider leaves the factory unset.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.AbstractStationPagingAdapter;
import com.zalvadex.mobile.core.model.api.station.StationDto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindStationListPageFragment_MembersInjector implements MembersInjector<FindStationListPageFragment> {
  @Override
  public void injectMembers(FindStationListPageFragment instance) {
    injectPagerAdapter(instance, adapterProvider.get());
    injectViewModelFactory(instance, vmFactoryProvider.get());
  }

  private final Provider<AbstractStationPagingAdapter<StationDto>> adapterProvider;

  private final Provider<ViewModelFactory> vmFactoryProvider;

  public FindStationListPageFragment_MembersInjector(
      Provider<AbstractStationPagingAdapter<StationDto>> adapterProvider,
      Provider<ViewModelFactory> vmFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Accepts any AbstractStationPagingAdapter of StationDto and writes it unchecked into
   * pagerAdapter, replacing any earlier adapter.
   */
  public static void injectPagerAdapter(FindStationListPageFragment findStationListPageFragment,
      AbstractStationPagingAdapter<StationDto> abstractStationPagingAdapter) {
    findStationListPageFragment.pagerAdapter = abstractStationPagingAdapter;
  }

  public static void injectViewModelFactory(
      FindStationListPageFragment findStationListPageFragment, ViewModelFactory viewModelFactory) {
    findStationListPageFragment.viewModelFactory = viewModelFactory;
  }
}
