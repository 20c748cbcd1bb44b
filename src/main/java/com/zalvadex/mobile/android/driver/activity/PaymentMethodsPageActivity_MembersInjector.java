/*
 * Copies dependencies from five Dagger providers into a PaymentMethodsPageActivity. The
 * constructor only stores the providers. Each injectMembers call asks every provider for a value
 * again, so whether the activity gets a shared or a new object depends on the bindings behind
 * them. The static setter writes the activity's own field without needing an injector instance.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects PaymentMethodsPageActivity. The four members inherited through InjectedActivity are set
 * first, then the applicationServiceLocator field it declares itself.
 */
public final class PaymentMethodsPageActivity_MembersInjector implements MembersInjector<PaymentMethodsPageActivity> {
  /**
   * Feeds the applicationServiceLocator member that InjectedActivity declares. It has the same
   * type as applicationServiceLocator2Provider but is a separate provider.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  /**
   * Feeds the applicationServiceLocator field that PaymentMethodsPageActivity declares itself,
   * through the static setter below.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocator2Provider;

  public PaymentMethodsPageActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocator2Provider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocator2Provider = applicationServiceLocator2Provider;
  }

  @Override
  public void injectMembers(PaymentMethodsPageActivity instance) {
    // Each provider's get() runs once per injection. The supertype members are set before the
    // subclass's own field, in the order of the type hierarchy.
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocator2Provider.get());
  }

  public static MembersInjector<PaymentMethodsPageActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocator2Provider) {
    // Only wraps the providers; nothing is taken from them until injectMembers runs.
    return new PaymentMethodsPageActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, applicationServiceLocator2Provider);
  }

  /**
   * Writes the field directly, so the field must be visible from this package. A null argument is
   * stored as it is.
   */
  public static void injectApplicationServiceLocator(PaymentMethodsPageActivity instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }
}
