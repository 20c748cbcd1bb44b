/*
 * Fills the two injected fields of LeftSideMenuDrawerView from providers. injectMembers takes one
 * instance from each provider per call, then assigns the system service locator first and the
 * application service locator second. The static inject methods assign a given value directly.
 * create is a factory that wraps the constructor.
 */
package com.zalvadex.mobile.android.driver.view;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftSideMenuDrawerView_MembersInjector implements MembersInjector<LeftSideMenuDrawerView> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public LeftSideMenuDrawerView_MembersInjector(Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  @Override
  public void injectMembers(LeftSideMenuDrawerView instance) {
    // Each call to injectMembers asks both providers again, so reinjecting an instance may replace
    // its locators.
    injectSystemServiceLocator(instance, this.systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, this.applicationServiceLocatorProvider.get());
  }

  public static MembersInjector<LeftSideMenuDrawerView> create(Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new LeftSideMenuDrawerView_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  public static void injectApplicationServiceLocator(LeftSideMenuDrawerView instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  /**
   * Writes the package-visible field directly, which requires this class to live in the view's
   * package.
   */
  public static void injectSystemServiceLocator(LeftSideMenuDrawerView instance, AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
