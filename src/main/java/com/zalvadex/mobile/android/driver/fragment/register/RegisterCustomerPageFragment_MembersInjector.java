/*
 * Fills the two service-locator fields of a RegisterCustomerPageFragment from Dagger providers.
 * create wraps the providers in an injector. injectMembers then asks each provider for a value and
 * passes it to the static setters, the application locator first and then the system locator. The
 * setters write the fields directly, so the fragment must declare them non-private, and they can
 * also be called on their own with ready values.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCustomerPageFragment_MembersInjector implements MembersInjector<RegisterCustomerPageFragment> {
  /**
   * Supplies the fragment's applicationServiceLocator. It is queried on every injectMembers call,
   * so whether the fragments share one instance depends on how the provider is bound.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public RegisterCustomerPageFragment_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  @Override
  public void injectMembers(RegisterCustomerPageFragment instance) {
    // Providers are read at injection time rather than when the injector is built, so one injector
    // can serve any number of fragment instances.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  public static MembersInjector<RegisterCustomerPageFragment> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new RegisterCustomerPageFragment_MembersInjector(applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  public static void injectApplicationServiceLocator(RegisterCustomerPageFragment instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(RegisterCustomerPageFragment instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
