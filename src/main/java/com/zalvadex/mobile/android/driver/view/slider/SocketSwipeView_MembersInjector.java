/*
 * Fills the two service-locator fields of a SocketSwipeView from providers, giving the @Inject
 * fields declared there their values. injectMembers resolves the system locator first and the
 * application locator second, each written through its own static helper. The helpers can also be
 * called directly with values already resolved.
 */
package com.zalvadex.mobile.android.driver.view.slider;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketSwipeView_MembersInjector implements MembersInjector<SocketSwipeView> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public SocketSwipeView_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  /**
   * Returns a new injector each call; the providers are stored and not resolved until
   * injectMembers.
   */
  public static MembersInjector<SocketSwipeView> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new SocketSwipeView_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  @Override
  public void injectMembers(SocketSwipeView instance) {
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  /**
   * Writes the field directly, so it must stay package-visible and non-final in SocketSwipeView.
   */
  public static void injectSystemServiceLocator(SocketSwipeView instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }

  public static void injectApplicationServiceLocator(SocketSwipeView instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }
}
