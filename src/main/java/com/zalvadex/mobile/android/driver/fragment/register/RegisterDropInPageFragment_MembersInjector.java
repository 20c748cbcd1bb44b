/*
 * Fills the two service-locator fields of a RegisterDropInPageFragment from Dagger providers.
 * create builds the injector from the providers. injectMembers reads each provider once per call
 * and passes the values to the static setters, the application locator first and then the system
 * locator. The setters assign the fragment's public fields directly, so they can also be used
 * alone with ready values.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterDropInPageFragment_MembersInjector implements MembersInjector<RegisterDropInPageFragment> {
  /**
   * Read on every injectMembers call. Whether fragments share one locator instance depends on how
   * this provider is bound.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public RegisterDropInPageFragment_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  @Override
  public void injectMembers(RegisterDropInPageFragment instance) {
    // Values are taken at injection time, so one injector can be reused for several fragment
    // instances.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  public static MembersInjector<RegisterDropInPageFragment> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new RegisterDropInPageFragment_MembersInjector(applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  public static void injectApplicationServiceLocator(RegisterDropInPageFragment instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(RegisterDropInPageFragment instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
