/*
 * Fills the four dependency fields of an already built OldStationService from Dagger providers.
 * create wraps the providers in an injector, and injectMembers then takes one value from each
 * provider and hands it to a static setter that assigns the field directly. The static setters can
 * also be called on their own to set a single field. They need the target fields to be visible
 * from this class.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.service;

import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.OldFavouriteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldStationService_MembersInjector implements MembersInjector<OldStationService> {
  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<OldFavouriteService> oldFavouriteServiceProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  public OldStationService_MembersInjector(
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<OldFavouriteService> oldFavouriteServiceProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider) {
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.oldFavouriteServiceProvider = oldFavouriteServiceProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
  }

  public static MembersInjector<OldStationService> create(
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<OldFavouriteService> oldFavouriteServiceProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider) {
    return new OldStationService_MembersInjector(
        driverPreferencesServiceProvider, configurationManagerProvider, oldFavouriteServiceProvider, applicationDisplayFactoryProvider);
  }

  @Override
  public void injectMembers(OldStationService instance) {
    // Each provider is asked for a value on every injection, so whether instances are shared
    // depends on the provider's binding, not on this class. The fields are set in a fixed order:
    // preferences, configuration, favourites, display factory.
    injectDriverPreferencesService(instance, driverPreferencesServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectOldFavouriteService(instance, oldFavouriteServiceProvider.get());
    injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
  }

  public static void injectConfigurationManager(OldStationService instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectApplicationDisplayFactory(OldStationService instance,
      ApplicationDisplayFactory applicationDisplayFactory) {
    instance.applicationDisplayFactory = applicationDisplayFactory;
  }

  public static void injectDriverPreferencesService(OldStationService instance,
      DriverPreferencesService driverPreferencesService) {
    instance.driverPreferencesService = driverPreferencesService;
  }

  /**
   * The value goes into the field named favouriteService, not oldFavouriteService, so renaming the
   * field means changing this assignment as well.
   */
  public static void injectOldFavouriteService(OldStationService instance,
      OldFavouriteService oldFavouriteService) {
    instance.favouriteService = oldFavouriteService;
  }
}
