/*
 * Fills the two service-locator fields of a PayAsYouGoView from Dagger providers. On each call,
 * injectMembers asks each provider for a value and assigns it through the static helpers, which
 * write the package-visible fields directly.
 */
package com.zalvadex.mobile.android.driver.view;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayAsYouGoView_MembersInjector implements MembersInjector<PayAsYouGoView> {
  /**
   * The providers are kept rather than their values, so each injection receives whatever the
   * provider returns at that moment.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public PayAsYouGoView_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  @Override
  public void injectMembers(PayAsYouGoView instance) {
    // The application locator is set before the system locator; neither assignment depends on the
    // other.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  public static MembersInjector<PayAsYouGoView> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    // This static factory does the same as calling the constructor directly.
    return new PayAsYouGoView_MembersInjector(applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  public static void injectApplicationServiceLocator(PayAsYouGoView instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    // The direct write works because the field is package-private and in the same package.
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(PayAsYouGoView instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
