/*
 * Builds FindStationListVM view models from a provider of InboundPagingService typed over
 * StationDto items and StationQueryInfo queries, plus a driver preferences provider. get()
 * resolves the paging service first, then the preferences, and newInstance builds a new view model
 * from them on every call.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel;

import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundPagingService;
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindStationListVM_Factory implements Factory<FindStationListVM> {
  /**
   * Matched by its full generic type, so only a paging service bound for StationDto and
   * StationQueryInfo satisfies it.
   */
  private final Provider<InboundPagingService<StationDto, StationQueryInfo>> inboundPagingServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  public FindStationListVM_Factory(
      Provider<InboundPagingService<StationDto, StationQueryInfo>> inboundPagingServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider) {
    this.inboundPagingServiceProvider = inboundPagingServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
  }

  @Override
  public FindStationListVM get() {
    // Returns a new view model on every call; whether the paging service is shared depends only on
    // how that provider is bound.
    return newInstance(inboundPagingServiceProvider.get(), driverPreferencesServiceProvider.get());
  }

  public static FindStationListVM_Factory create(
      Provider<InboundPagingService<StationDto, StationQueryInfo>> inboundPagingServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider) {
    return new FindStationListVM_Factory(inboundPagingServiceProvider, driverPreferencesServiceProvider);
  }

  public static FindStationListVM newInstance(
      InboundPagingService<StationDto, StationQueryInfo> inboundPagingService,
      DriverPreferencesService driverPreferencesService) {
    return new FindStationListVM(inboundPagingService, driverPreferencesService);
  }
}
