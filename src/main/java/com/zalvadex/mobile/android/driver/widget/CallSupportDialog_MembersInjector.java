/*
 * A Dagger MembersInjector for CallSupportDialog. It keeps one provider per injected field, and
 * injectMembers asks each provider for a value and writes it directly into the dialog's
 * package-private field. The static inject methods let a caller set a single field without a
 * provider.
 */
package com.zalvadex.mobile.android.driver.widget;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallSupportDialog_MembersInjector implements MembersInjector<CallSupportDialog> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public CallSupportDialog_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  public static MembersInjector<CallSupportDialog> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new CallSupportDialog_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  @Override
  public void injectMembers(CallSupportDialog instance) {
    // A provider is asked for a value on each injection, so whether two dialogs share a locator
    // depends on the provider's scope.
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  public static void injectSystemServiceLocator(CallSupportDialog instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    // A direct field write from the same package, which is why the target field cannot be private.
    instance.systemServiceLocator = systemServiceLocator;
  }

  public static void injectApplicationServiceLocator(CallSupportDialog instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }
}
