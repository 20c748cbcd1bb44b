/*
 * Sets the two injected service-locator fields of a ClearingHouseLoaderView from providers. Each
 * injectMembers call takes one fresh value from each provider, system locator first and
 * application locator second. The static inject methods set one field each, and create is a
 * factory that does the same as the constructor.
 */
package com.zalvadex.mobile.android.driver.view;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearingHouseLoaderView_MembersInjector implements MembersInjector<ClearingHouseLoaderView> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public ClearingHouseLoaderView_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  @Override
  public void injectMembers(ClearingHouseLoaderView instance) {
    // This writes straight to the package-visible fields, so both fields must stay non-private.
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  public static MembersInjector<ClearingHouseLoaderView> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new ClearingHouseLoaderView_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  public static void injectApplicationServiceLocator(ClearingHouseLoaderView instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(ClearingHouseLoaderView instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
