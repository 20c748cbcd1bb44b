/*
 * Performs member injection for the Firebase messaging service. The constructor stores two
 * providers, create wraps the constructor, and injectMembers pulls one value from each provider
 * and passes it to a static setter. The application locator is set before the system locator, and
 * the static setters also allow a single field to be assigned without going through the providers.
 */
package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the two service locator fields of an already constructed ZalvadexFirebaseMessagingService.
 * Those fields must stay reachable from this package for the static inject methods to set them.
 */
public final class ZalvadexFirebaseMessagingService_MembersInjector implements MembersInjector<ZalvadexFirebaseMessagingService> {
  /**
   * Each injectMembers call invokes get() again, so whether every instance receives a fresh or a
   * shared locator depends on the binding behind this provider.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public ZalvadexFirebaseMessagingService_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  @Override
  public void injectMembers(ZalvadexFirebaseMessagingService instance) {
    // If a provider throws, the instance keeps only the fields assigned before that point.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  public static MembersInjector<ZalvadexFirebaseMessagingService> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new ZalvadexFirebaseMessagingService_MembersInjector(applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  public static void injectApplicationServiceLocator(ZalvadexFirebaseMessagingService instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(ZalvadexFirebaseMessagingService instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
