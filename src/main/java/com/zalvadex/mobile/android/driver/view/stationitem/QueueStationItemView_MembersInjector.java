/*
 * Injects the two public locator fields of QueueStationItemView from two providers. injectMembers
 * asks each provider once per call, system locator first and application locator second, and
 * assigns the results. create builds an injector that holds the providers. The static inject
 * methods each set one field and can be called directly on an instance already in hand.
 */
package com.zalvadex.mobile.android.driver.view.stationitem;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueueStationItemView_MembersInjector implements MembersInjector<QueueStationItemView> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public QueueStationItemView_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  /**
   * An exception from a provider propagates. A failure in the first provider leaves both fields
   * unchanged.
   */
  @Override
  public void injectMembers(QueueStationItemView instance) {
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  public static MembersInjector<QueueStationItemView> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new QueueStationItemView_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  /**
   * This is a plain field assignment with no null check, so a null argument clears the field.
   */
  public static void injectApplicationServiceLocator(QueueStationItemView instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(QueueStationItemView instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
