/*
 * Builds SitePagingAdapter objects for Dagger, each given a click listener for SiteListDataDto
 * items. get resolves the listener provider on every call and passes the listener to newInstance,
 * which always constructs a new adapter.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter;

import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitePagingAdapter_Factory implements Factory<SitePagingAdapter> {
  /**
   * The listener is typed on SiteListDataDto, so only a listener bound for site items can satisfy
   * it.
   */
  private final Provider<AbstractStationPagingAdapter.OnStationItemClickListener<SiteListDataDto>> listener;

  public SitePagingAdapter_Factory(
      Provider<AbstractStationPagingAdapter.OnStationItemClickListener<SiteListDataDto>> listener) {
    this.listener = listener;
  }

  @Override
  public SitePagingAdapter get() {
    return newInstance(listener.get());
  }

  public static SitePagingAdapter_Factory create(
      Provider<AbstractStationPagingAdapter.OnStationItemClickListener<SiteListDataDto>> listener) {
    return new SitePagingAdapter_Factory(listener);
  }

  public static SitePagingAdapter newInstance(
      AbstractStationPagingAdapter.OnStationItemClickListener<SiteListDataDto> listener) {
    return new SitePagingAdapter(listener);
  }
}
