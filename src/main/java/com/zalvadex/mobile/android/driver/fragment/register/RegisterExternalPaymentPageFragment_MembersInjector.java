/*
 * Dagger members injector for RegisterExternalPaymentPageFragment. It keeps one Provider per
 * injected field, and injectMembers takes a value from each provider and writes it straight into
 * the fragment's field through the matching static method. create wraps the two providers in a new
 * injector, and the static methods can also set a single field on their own.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterExternalPaymentPageFragment_MembersInjector implements MembersInjector<RegisterExternalPaymentPageFragment> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public RegisterExternalPaymentPageFragment_MembersInjector(
  Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider, 
  Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  @Override
  public void injectMembers(RegisterExternalPaymentPageFragment instance) {
    // Values are taken from the providers when injection happens, not when the injector is built;
    // the application locator is written before the system locator.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  public static MembersInjector<RegisterExternalPaymentPageFragment> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider, 
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new RegisterExternalPaymentPageFragment_MembersInjector(applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  /**
   * A plain field write with no check, so a null value from a provider is stored as is.
   */
  public static void injectApplicationServiceLocator(RegisterExternalPaymentPageFragment instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(RegisterExternalPaymentPageFragment instance, AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
