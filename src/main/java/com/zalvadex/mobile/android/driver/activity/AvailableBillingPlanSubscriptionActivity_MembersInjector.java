/*
 * Fills an AvailableBillingPlanSubscriptionActivity with its dependencies, taking one value from
 * each of six providers. The constructor and create only store the providers; nothing is fetched
 * until injectMembers runs. That method first passes four values to
 * InjectedActivity_MembersInjector's static setters. It then sets this activity's own
 * applicationServiceLocator and systemServiceLocator fields through the two static methods at the
 * end, which can also be called on their own to inject a single field.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AvailableBillingPlanSubscriptionActivity_MembersInjector implements MembersInjector<AvailableBillingPlanSubscriptionActivity> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  /**
   * Has the same type as systemServiceLocatorProvider but is read separately, for the activity's
   * own systemServiceLocator field; whether both yield the same instance depends on how the
   * providers are scoped.
   */
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2;

  /**
   * Feeds the activity's own applicationServiceLocator field, separately from
   * applicationServiceLocatorProvider, whose value goes to the InjectedActivity_MembersInjector
   * setter.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2;

  public AvailableBillingPlanSubscriptionActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.systemServiceLocatorProvider2 = systemServiceLocatorProvider2;
    this.applicationServiceLocatorProvider2 = applicationServiceLocatorProvider2;
  }

  /**
   * Static factory that just wraps the constructor; the argument order must match the
   * constructor's, since two pairs of parameters share a type and a swap would still compile.
   */
  public static MembersInjector<AvailableBillingPlanSubscriptionActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2) {
    return new AvailableBillingPlanSubscriptionActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, systemServiceLocatorProvider2, applicationServiceLocatorProvider2);
  }

  @Override
  public void injectMembers(AvailableBillingPlanSubscriptionActivity instance) {
    // Each call to injectMembers calls get() once on every provider, so an unscoped provider hands
    // out a fresh object per injection.
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    // These unqualified calls resolve to this class's static setters below, not to
    // InjectedActivity_MembersInjector's, and run after the four base injections.
    injectSystemServiceLocator(instance, systemServiceLocatorProvider2.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider2.get());
  }

  public static void injectApplicationServiceLocator(
      AvailableBillingPlanSubscriptionActivity instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(
      AvailableBillingPlanSubscriptionActivity instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
