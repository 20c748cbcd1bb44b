/*
 * Builds StationPageVM for Dagger from five providers: station service, web socket service,
 * configuration manager, favourite stations service and the application event bus. get takes one
 * value from each provider in that order and forwards them through newInstance, so every call
 * yields a separate view model with freshly resolved dependencies.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.vm;

import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.StationService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.WebSocketService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.FavouriteStationsService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class StationPageVM_Factory implements Factory<StationPageVM> {
  private final Provider<StationService> stationServiceProvider;

  private final Provider<WebSocketService> webSocketServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<FavouriteStationsService> favouriteStationsServiceProvider;

  /**
   * The event bus is bound by its full generic type, MBassador<Event<?>>, so the provider must be
   * registered under exactly that type for injection to resolve.
   */
  private final Provider<MBassador<Event<?>>> eventBusProvider;

  public StationPageVM_Factory(Provider<StationService> stationServiceProvider,
      Provider<WebSocketService> webSocketServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<FavouriteStationsService> favouriteStationsServiceProvider,
      Provider<MBassador<Event<?>>> eventBusProvider) {
    this.stationServiceProvider = stationServiceProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.favouriteStationsServiceProvider = favouriteStationsServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StationPageVM get() {
    // The argument order here must match newInstance and the StationPageVM constructor. Swapping
    // two parameters of the same type would compile and wire them wrongly, although here all five
    // types differ.
    return newInstance(stationServiceProvider.get(), webSocketServiceProvider.get(), configurationManagerProvider.get(), favouriteStationsServiceProvider.get(), eventBusProvider.get());
  }

  public static StationPageVM_Factory create(Provider<StationService> stationServiceProvider,
      Provider<WebSocketService> webSocketServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<FavouriteStationsService> favouriteStationsServiceProvider,
      Provider<MBassador<Event<?>>> eventBusProvider) {
    return new StationPageVM_Factory(stationServiceProvider, webSocketServiceProvider, configurationManagerProvider, favouriteStationsServiceProvider, eventBusProvider);
  }

  /**
   * This builds the view model directly from ready dependencies and is what get delegates to.
   */
  public static StationPageVM newInstance(StationService stationService,
      WebSocketService webSocketService, ConfigurationManager configurationManager,
      FavouriteStationsService favouriteStationsService, MBassador<Event<?>> eventBus) {
    return new StationPageVM(stationService, webSocketService, configurationManager, favouriteStationsService, eventBus);
  }
}
