/*
 * Fills ChargeEndDialog's two injected service locator fields from Dagger providers. injectMembers
 * fetches a value from each provider and passes it to the static setters, which write the
 * package-private fields directly. The providers are only queried when injection happens, not when
 * this injector is constructed.
 */
package com.zalvadex.mobile.android.driver.widget;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeEndDialog_MembersInjector implements MembersInjector<ChargeEndDialog> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public ChargeEndDialog_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ChargeEndDialog> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new ChargeEndDialog_MembersInjector(applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  @Override
  public void injectMembers(ChargeEndDialog instance) {
    // The application locator is injected first, then the system locator. A value is fetched from
    // each provider on every call.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  /**
   * Needs no injector instance and writes the field directly.
   */
  public static void injectApplicationServiceLocator(ChargeEndDialog instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(ChargeEndDialog instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
