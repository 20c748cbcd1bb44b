/*
 * Dagger members injector for InjectedFragment. create or the constructor stores the two
 * providers, and each injectMembers call takes one value from each provider and passes it to the
 * static setters, which write the fragment's fields. The setters can also be called on their own
 * with values already in hand.
 */
package com.zalvadex.mobile.android.core.inject;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injected fields of InjectedFragment from their providers.
 */
public final class InjectedFragment_MembersInjector implements MembersInjector<InjectedFragment> {
  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public InjectedFragment_MembersInjector(
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  /**
   * Gives the same result as calling the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<InjectedFragment> create(
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new InjectedFragment_MembersInjector(applicationDisplayFactoryProvider, systemServiceLocatorProvider);
  }

  @Override
  public void injectMembers(InjectedFragment instance) {
    // Each call asks the provider again, so whether fragments share one instance or get new ones
    // depends on the provider's scope, not on this class.
    injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  /**
   * The fields are protected, so these setters must stay in InjectedFragment's package.
   */
  public static void injectApplicationDisplayFactory(InjectedFragment instance,
      ApplicationDisplayFactory applicationDisplayFactory) {
    instance.applicationDisplayFactory = applicationDisplayFactory;
  }

  public static void injectSystemServiceLocator(InjectedFragment instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
