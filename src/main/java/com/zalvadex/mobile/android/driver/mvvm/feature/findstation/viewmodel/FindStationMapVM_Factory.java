/*
 * Builds FindStationMapVM view models from five providers: an InboundsService typed over
 * StationDto, StationMapClusterItem and StationQueryInfo, a configuration manager, driver
 * preferences, a location service and an MBassador event bus. It has the same shape as the site
 * map factory but uses the station types. The constructor or create stores the providers, and each
 * get() resolves them in order and passes them to newInstance, which constructs the view model.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel;

import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundsService;
import com.zalvadex.mobile.android.driver.view.map.StationMapClusterItem;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class FindStationMapVM_Factory implements Factory<FindStationMapVM> {
  /**
   * The binding must supply exactly these three type arguments; an InboundsService typed for sites
   * will not satisfy it.
   */
  private final Provider<InboundsService<StationDto, StationMapClusterItem, StationQueryInfo>> inboundsServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<MBassador<Event<?>>> eventBusProvider;

  /**
   * Providers are kept as given, with no null checks, in the same order as the view model
   * constructor.
   */
  public FindStationMapVM_Factory(
      Provider<InboundsService<StationDto, StationMapClusterItem, StationQueryInfo>> inboundsServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MBassador<Event<?>>> eventBusProvider) {
    this.inboundsServiceProvider = inboundsServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FindStationMapVM get() {
    // Resolves the providers left to right, from the inbounds service to the event bus, and builds
    // a fresh view model. A provider that throws stops construction before the remaining providers
    // are asked.
    return newInstance(inboundsServiceProvider.get(), configurationManagerProvider.get(), driverPreferencesServiceProvider.get(), locationServiceProvider.get(), eventBusProvider.get());
  }

  public static FindStationMapVM_Factory create(
      Provider<InboundsService<StationDto, StationMapClusterItem, StationQueryInfo>> inboundsServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MBassador<Event<?>>> eventBusProvider) {
    return new FindStationMapVM_Factory(inboundsServiceProvider, configurationManagerProvider, driverPreferencesServiceProvider, locationServiceProvider, eventBusProvider);
  }

  /**
   * Mirrors the FindStationMapVM constructor argument for argument, so callers can build the view
   * model from values they already hold.
   */
  public static FindStationMapVM newInstance(
      InboundsService<StationDto, StationMapClusterItem, StationQueryInfo> inboundsService,
      ConfigurationManager configurationManager,
      DriverPreferencesService driverPreferencesService, LocationService locationService,
      MBassador<Event<?>> eventBus) {
    return new FindStationMapVM(inboundsService, configurationManager, driverPreferencesService, locationService, eventBus);
  }
}
