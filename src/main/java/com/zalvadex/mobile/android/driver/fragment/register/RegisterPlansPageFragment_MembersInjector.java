/*
 * Generated Dagger members injector for RegisterPlansPageFragment that keeps a provider for each
 * service locator. injectMembers takes one value from each provider and assigns it to the
 * fragment's public fields through the static helpers. The helpers can also be called on their
 * own.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPlansPageFragment_MembersInjector
    implements MembersInjector<RegisterPlansPageFragment> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public RegisterPlansPageFragment_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  @Override
  public void injectMembers(RegisterPlansPageFragment instance) {
    // Each call asks the providers again; whether the fragment gets a shared instance or a new one
    // depends on how those providers are scoped.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  public static MembersInjector<RegisterPlansPageFragment> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new RegisterPlansPageFragment_MembersInjector(
        applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  public static void injectApplicationServiceLocator(
      RegisterPlansPageFragment instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(
      RegisterPlansPageFragment instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
