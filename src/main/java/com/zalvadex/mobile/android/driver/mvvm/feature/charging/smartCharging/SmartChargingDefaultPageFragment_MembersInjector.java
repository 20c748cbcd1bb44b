/*
 * Fills four fields of a SmartChargingDefaultPageFragment from Dagger providers: a display
 * factory, an API service, an OldStationService and a view-model factory. The constructor only
 * stores the providers. Later, injectMembers resolves each one and passes the value to its static
 * setter, which assigns the fragment field directly. The setters are public and static, so a
 * caller can set any single field without touching the others.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartChargingDefaultPageFragment_MembersInjector implements MembersInjector<SmartChargingDefaultPageFragment> {
  @Override
  public void injectMembers(SmartChargingDefaultPageFragment instance) {
    // Fields are set one after another: display factory, API service, station service, then
    // view-model factory. A provider that throws leaves every later field unset.
    injectApplicationDisplayFactory(instance, displayFactoryProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectOldStationService(instance, stationServiceProvider.get());
    injectViewModelFactory(instance, vmFactoryProvider.get());
  }

  private final Provider<ApplicationDisplayFactory> displayFactoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Provider for the OldStationService, whose value ends up in the fragment field named
   * stationService.
   */
  private final Provider<OldStationService> stationServiceProvider;

  private final Provider<ViewModelFactory> vmFactoryProvider;

  public SmartChargingDefaultPageFragment_MembersInjector(
      Provider<ApplicationDisplayFactory> displayFactoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<OldStationService> stationServiceProvider,
      Provider<ViewModelFactory> vmFactoryProvider) {
    this.displayFactoryProvider = displayFactoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.stationServiceProvider = stationServiceProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Stores the value in the field displayFactory with no null check.
   */
  public static void injectApplicationDisplayFactory(
      SmartChargingDefaultPageFragment smartChargingDefaultPageFragment,
      ApplicationDisplayFactory applicationDisplayFactory) {
    smartChargingDefaultPageFragment.displayFactory = applicationDisplayFactory;
  }

  public static void injectApiService(SmartChargingDefaultPageFragment smartChargingDefaultPageFragment,
      ApiService apiService) {
    smartChargingDefaultPageFragment.apiService = apiService;
  }

  public static void injectOldStationService(
      SmartChargingDefaultPageFragment smartChargingDefaultPageFragment,
      OldStationService oldStationService) {
    smartChargingDefaultPageFragment.stationService = oldStationService;
  }

  /**
   * This runs last in injectMembers, so the view-model factory is set only after every earlier
   * provider has succeeded.
   */
  public static void injectViewModelFactory(
      SmartChargingDefaultPageFragment smartChargingDefaultPageFragment,
      ViewModelFactory viewModelFactory) {
    smartChargingDefaultPageFragment.viewModelFactory = viewModelFactory;
  }
}
