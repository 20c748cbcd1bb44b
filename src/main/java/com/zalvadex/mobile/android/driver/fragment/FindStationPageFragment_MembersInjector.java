/*
 * Supplies a FindStationPageFragment with four dependencies for Dagger, following the same pattern
 * as the favorite page injector plus a RecentService. The constructor stores one Provider for each
 * dependency. injectMembers draws one value from each provider and writes it into the fragment:
 * two through the static setters of InjectedFragment_MembersInjector and two through this class's
 * setters. Since nothing is cached, every call fetches fresh values, and none of the fields is set
 * before that call.
 */
package com.zalvadex.mobile.android.driver.fragment;

import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.driver.core.service.RecentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindStationPageFragment_MembersInjector implements MembersInjector<FindStationPageFragment> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  /**
   * This is the only dependency that the favorite page injector does not have.
   */
  private final Provider<RecentService> recentServiceProvider;

  public FindStationPageFragment_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<RecentService> recentServiceProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.recentServiceProvider = recentServiceProvider;
  }

  @Override
  public void injectMembers(FindStationPageFragment instance) {
    // The four writes run in a fixed order, with the two shared fields set before the two that
    // belong to this fragment.
    InjectedFragment_MembersInjector.injectSystemServiceLocator(
        instance, systemServiceLocatorProvider.get());
    InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
        instance, applicationDisplayFactoryProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    // If recentServiceProvider.get() throws, the three fields before it have already been written
    // and this one stays unset.
    injectRecentService(instance, recentServiceProvider.get());
  }

  /**
   * This factory takes the providers in the same order as the constructor. Swapping two of them is
   * a compile error only when their types differ.
   */
  public static MembersInjector<FindStationPageFragment> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<RecentService> recentServiceProvider) {
    return new FindStationPageFragment_MembersInjector(
        systemServiceLocatorProvider, applicationDisplayFactoryProvider, applicationServiceLocatorProvider, recentServiceProvider);
  }

  /**
   * These setters can be called with ready values and no provider. Each writes one field directly
   * and stores null as given.
   */
  public static void injectApplicationServiceLocator(
      FindStationPageFragment instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectRecentService(
      FindStationPageFragment instance, RecentService recentService) {
    instance.recentService = recentService;
  }
}
