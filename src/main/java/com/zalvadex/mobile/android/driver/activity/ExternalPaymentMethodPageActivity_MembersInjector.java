/*
 * Fills the injected fields of ExternalPaymentMethodPageActivity from Dagger providers. The
 * base-class fields are set first through InjectedActivity_MembersInjector, then the activity's
 * own applicationServiceLocator and systemServiceLocator from two separate providers. Each
 * provider is asked for a value once per injectMembers call, and all six providers are held for
 * the injector's lifetime.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ExternalPaymentMethodPageActivity_MembersInjector implements MembersInjector<ExternalPaymentMethodPageActivity> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> activitySystemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> activityApplicationServiceLocatorProvider;

  /**
   * The first four providers feed base-class fields and the last two feed the activity's own
   * fields.
   */
  public ExternalPaymentMethodPageActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> activitySystemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> activityApplicationServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.activitySystemServiceLocatorProvider = activitySystemServiceLocatorProvider;
    this.activityApplicationServiceLocatorProvider = activityApplicationServiceLocatorProvider;
  }

  /**
   * Static factory equivalent to the constructor. The argument order must match, because two pairs
   * of providers share a type, so a swap would still compile but fill the wrong fields.
   */
  public static MembersInjector<ExternalPaymentMethodPageActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> activitySystemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> activityApplicationServiceLocatorProvider) {
    return new ExternalPaymentMethodPageActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, activitySystemServiceLocatorProvider, activityApplicationServiceLocatorProvider);
  }

  @Override
  public void injectMembers(ExternalPaymentMethodPageActivity instance) {
    // Base fields are set first; the activity-level assignments follow, so the activity's own
    // fields end up holding the values from the activity-specific providers.
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, activitySystemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, activityApplicationServiceLocatorProvider.get());
  }

  /**
   * Assigns the package-private field directly; being static, it can set the field without an
   * injector instance.
   */
  public static void injectApplicationServiceLocator(
      ExternalPaymentMethodPageActivity instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  /**
   * Sets the activity's own systemServiceLocator, which onCreate uses for the event subscription
   * and display factory.
   */
  public static void injectSystemServiceLocator(ExternalPaymentMethodPageActivity instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
