/*
 * Supplies a FavoritePageFragment with its dependencies for Dagger. The constructor keeps one
 * Provider per dependency, and injectMembers asks each provider for a value and writes it into the
 * fragment. The first two values go through the static setters of
 * InjectedFragment_MembersInjector, and the third goes through this class's own static setter.
 * Nothing is cached here, so each injectMembers call asks every provider again.
 */
package com.zalvadex.mobile.android.driver.fragment;

import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritePageFragment_MembersInjector implements MembersInjector<FavoritePageFragment> {
  /**
   * The providers are stored rather than their values, so no lookup happens until injectMembers
   * runs.
   */
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public FavoritePageFragment_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  @Override
  public void injectMembers(FavoritePageFragment instance) {
    // FindStationPageFragment_MembersInjector uses these same two shared setters, so the code that
    // writes these fields lives in one place for both fragments.
    InjectedFragment_MembersInjector.injectSystemServiceLocator(
        instance, systemServiceLocatorProvider.get());
    InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
        instance, applicationDisplayFactoryProvider.get());
    // The fragment's applicationServiceLocator stays unset until this line has run.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  /**
   * This factory only forwards its arguments to the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<FavoritePageFragment> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new FavoritePageFragment_MembersInjector(
        systemServiceLocatorProvider, applicationDisplayFactoryProvider, applicationServiceLocatorProvider);
  }

  /**
   * Being public and static, this setter can be called with a ready value and no provider. It
   * writes the field directly and stores null as given.
   */
  public static void injectApplicationServiceLocator(
      FavoritePageFragment instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }
}
