/*
 * Fills the injected applicationServiceLocator and systemServiceLocator fields of StationItemView.
 * The two providers are held for the injector's whole lifetime. Each injectMembers call fetches a
 * value from each provider, so whether instances are shared depends on the providers' scopes. The
 * constructor and create are equivalent ways to build the injector.
 */
package com.zalvadex.mobile.android.driver.view.stationitem;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationItemView_MembersInjector implements MembersInjector<StationItemView> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public StationItemView_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  @Override
  public void injectMembers(StationItemView instance) {
    // The system locator is assigned before the application locator. A provider that throws stops
    // injection at that point.
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  public static MembersInjector<StationItemView> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new StationItemView_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  /**
   * These static setters write straight into the public fields and need no injector instance. A
   * null argument is stored as it is.
   */
  public static void injectApplicationServiceLocator(StationItemView instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(StationItemView instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
