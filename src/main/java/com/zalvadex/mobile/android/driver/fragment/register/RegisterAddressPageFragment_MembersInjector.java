/*
 * Supplies a RegisterAddressPageFragment with its application-level and system-level service
 * locators. The injector holds one Dagger provider per locator. injectMembers fetches a value from
 * each provider and routes it through the static setters, which assign the fragment's non-private
 * fields. The two locators come from different provider types, so each field receives only the
 * value of its own provider.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterAddressPageFragment_MembersInjector
    implements MembersInjector<RegisterAddressPageFragment> {
  private final Provider<AndroidDriverApplicationServiceLocator>
      applicationServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public RegisterAddressPageFragment_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  @Override
  public void injectMembers(RegisterAddressPageFragment instance) {
    // The application locator is assigned before the system locator. get() is called once per
    // provider on each injection, so injecting the same fragment twice writes the providers' new
    // results over the old fields.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  public static MembersInjector<RegisterAddressPageFragment> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new RegisterAddressPageFragment_MembersInjector(
        applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  public static void injectApplicationServiceLocator(
      RegisterAddressPageFragment instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  /**
   * Each setter stores its argument unchanged, null included, and can be called on its own without
   * a Provider.
   */
  public static void injectSystemServiceLocator(
      RegisterAddressPageFragment instance, AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
