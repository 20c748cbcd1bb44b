/*
 * Dagger members injector for RegisterMonerisPaymentPageFragment that fills its
 * systemServiceLocator and applicationServiceLocator fields. injectMembers takes a value from each
 * Provider at call time, system locator first, and assigns it through the static method for that
 * field. create builds the injector from the two providers.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterMonerisPaymentPageFragment_MembersInjector implements MembersInjector<RegisterMonerisPaymentPageFragment> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public RegisterMonerisPaymentPageFragment_MembersInjector(
  Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, 
  Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  @Override
  public void injectMembers(RegisterMonerisPaymentPageFragment instance) {
    // Nothing here checks the provided values, so whatever the providers return, including null,
    // ends up in the fragment.
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  public static MembersInjector<RegisterMonerisPaymentPageFragment> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, 
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new RegisterMonerisPaymentPageFragment_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  /**
   * Static, so a single field can be set directly without a Provider or an injector instance.
   */
  public static void injectApplicationServiceLocator(RegisterMonerisPaymentPageFragment instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(RegisterMonerisPaymentPageFragment instance, AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
