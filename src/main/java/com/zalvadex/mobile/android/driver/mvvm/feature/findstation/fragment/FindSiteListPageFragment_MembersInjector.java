/*
 * Injects a FindSiteListPageFragment with a paging adapter for SiteListDataDto items and a
 * view-model factory. The adapter is requested by its abstract type AbstractStationPagingAdapter,
 * so whichever concrete adapter the graph binds for that type ends up in the fragment's
 * pagerAdapter field. injectMembers sets the adapter before the factory, and a throwing adapter
 * provider leaves the factory unset.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.AbstractStationPagingAdapter;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindSiteListPageFragment_MembersInjector implements MembersInjector<FindSiteListPageFragment> {
  @Override
  public void injectMembers(FindSiteListPageFragment instance) {
    injectPagerAdapter(instance, adapterProvider.get());
    injectViewModelFactory(instance, vmFactoryProvider.get());
  }

  private final Provider<AbstractStationPagingAdapter<SiteListDataDto>> adapterProvider;

  private final Provider<ViewModelFactory> vmFactoryProvider;

  public FindSiteListPageFragment_MembersInjector(
      Provider<AbstractStationPagingAdapter<SiteListDataDto>> adapterProvider,
      Provider<ViewModelFactory> vmFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Accepts any AbstractStationPagingAdapter of SiteListDataDto and writes it unchecked into
   * pagerAdapter, replacing any earlier adapter.
   */
  public static void injectPagerAdapter(FindSiteListPageFragment findSiteListPageFragment,
      AbstractStationPagingAdapter<SiteListDataDto> abstractStationPagingAdapter) {
    findSiteListPageFragment.pagerAdapter = abstractStationPagingAdapter;
  }

  public static void injectViewModelFactory(FindSiteListPageFragment findSiteListPageFragment,
      ViewModelFactory viewModelFactory) {
    findSiteListPageFragment.viewModelFactory = viewModelFactory;
  }
}
