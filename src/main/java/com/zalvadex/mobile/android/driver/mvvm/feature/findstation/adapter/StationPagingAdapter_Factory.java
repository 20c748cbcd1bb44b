/*
 * Builds StationPagingAdapter objects for Dagger, each given a click listener for StationDto
 * items. get resolves the listener provider on every call and passes the listener to newInstance,
 * which always constructs a new adapter.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter;

import com.zalvadex.mobile.core.model.api.station.StationDto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationPagingAdapter_Factory implements Factory<StationPagingAdapter> {
  /**
   * The listener is typed on StationDto, so only a listener bound for station items can satisfy
   * it.
   */
  private final Provider<AbstractStationPagingAdapter.OnStationItemClickListener<StationDto>> listener;

  public StationPagingAdapter_Factory(
      Provider<AbstractStationPagingAdapter.OnStationItemClickListener<StationDto>> listener) {
    this.listener = listener;
  }

  @Override
  public StationPagingAdapter get() {
    return newInstance(listener.get());
  }

  public static StationPagingAdapter_Factory create(
      Provider<AbstractStationPagingAdapter.OnStationItemClickListener<StationDto>> listener) {
    return new StationPagingAdapter_Factory(listener);
  }

  public static StationPagingAdapter newInstance(
      AbstractStationPagingAdapter.OnStationItemClickListener<StationDto> listener) {
    return new StationPagingAdapter(listener);
  }
}
