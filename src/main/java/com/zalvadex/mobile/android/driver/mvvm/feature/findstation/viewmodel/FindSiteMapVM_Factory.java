/*
 * Builds FindSiteMapVM view models from five providers: an InboundsService typed over
 * SiteMapDataDto, SiteMapClusterItem and SiteMapDataQueryInfo, a configuration manager, driver
 * preferences, a location service and an MBassador event bus. The constructor or create stores the
 * providers. Each get() resolves them in that order and hands the values to newInstance, which
 * calls the view model constructor. This factory asks for the generic InboundsService interface
 * type, so the graph decides which implementation is injected.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel;

import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundsService;
import com.zalvadex.mobile.android.driver.view.map.SiteMapClusterItem;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class FindSiteMapVM_Factory implements Factory<FindSiteMapVM> {
  /**
   * Resolution matches this exact three-argument generic type, so the binding must use the same
   * data, cluster item and query types.
   */
  private final Provider<InboundsService<SiteMapDataDto, SiteMapClusterItem, SiteMapDataQueryInfo>> inboundsServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<MBassador<Event<?>>> eventBusProvider;

  /**
   * Stores all five providers without checking them; a null provider fails only when get() reaches
   * it.
   */
  public FindSiteMapVM_Factory(
      Provider<InboundsService<SiteMapDataDto, SiteMapClusterItem, SiteMapDataQueryInfo>> inboundsServiceProvider,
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
  public FindSiteMapVM get() {
    // Arguments are evaluated left to right, so the inbounds service is resolved first and the
    // event bus last. If an earlier provider throws, the later ones are not called and no view
    // model is built.
    return newInstance(inboundsServiceProvider.get(), configurationManagerProvider.get(), driverPreferencesServiceProvider.get(), locationServiceProvider.get(), eventBusProvider.get());
  }

  public static FindSiteMapVM_Factory create(
      Provider<InboundsService<SiteMapDataDto, SiteMapClusterItem, SiteMapDataQueryInfo>> inboundsServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MBassador<Event<?>>> eventBusProvider) {
    return new FindSiteMapVM_Factory(inboundsServiceProvider, configurationManagerProvider, driverPreferencesServiceProvider, locationServiceProvider, eventBusProvider);
  }

  /**
   * Parameter order follows the FindSiteMapVM constructor; if that constructor changes, this
   * method, get(), create and the constructor here must change together.
   */
  public static FindSiteMapVM newInstance(
      InboundsService<SiteMapDataDto, SiteMapClusterItem, SiteMapDataQueryInfo> inboundsService,
      ConfigurationManager configurationManager,
      DriverPreferencesService driverPreferencesService, LocationService locationService,
      MBassador<Event<?>> eventBus) {
    return new FindSiteMapVM(inboundsService, configurationManager, driverPreferencesService, locationService, eventBus);
  }
}
