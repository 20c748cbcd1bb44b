/*
 * Fills the currency fragment's two injected locator fields from providers. injectMembers gets the
 * application locator first and then the system locator, and hands each to a static helper that
 * assigns the field directly. This is why those fragment fields are not private: they are
 * protected or public and reached from this same package. The fragment requests this injection
 * from its own onCreate.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCurrencyPageFragment_MembersInjector implements MembersInjector<RegisterCurrencyPageFragment> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public RegisterCurrencyPageFragment_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  @Override
  public void injectMembers(RegisterCurrencyPageFragment instance) {
    // Each call asks the providers again, so whether fragments share a locator depends on provider
    // scoping.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  /**
   * Factory that builds an injector around the two providers.
   */
  public static MembersInjector<RegisterCurrencyPageFragment> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new RegisterCurrencyPageFragment_MembersInjector(applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  public static void injectApplicationServiceLocator(RegisterCurrencyPageFragment instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(RegisterCurrencyPageFragment instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
