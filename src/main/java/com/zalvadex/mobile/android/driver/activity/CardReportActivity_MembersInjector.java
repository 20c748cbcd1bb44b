/*
 * Fills the injected fields of a CardReportActivity from six Dagger providers. injectMembers first
 * sets four base-activity fields through InjectedActivity_MembersInjector. It then sets the
 * activity's own applicationServiceLocator and systemServiceLocator through the static helpers of
 * this class. create only forwards its six providers to the constructor. Each injectMembers call
 * invokes get() once on every provider.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardReportActivity_MembersInjector implements MembersInjector<CardReportActivity> {
  /**
   * The first four providers feed base-class fields, and the two providers ending in 2 feed
   * subclass fields of the same types, so only position tells each pair apart.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2;

  /**
   * Supplies the systemServiceLocator from which onCardServiceEvent gets its display factory.
   */
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2;

  public CardReportActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider, 
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider, 
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, 
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, 
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2, 
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider2 = applicationServiceLocatorProvider2;
    this.systemServiceLocatorProvider2 = systemServiceLocatorProvider2;
  }

  @Override
  public void injectMembers(CardReportActivity instance) {
    // Base-class members are written first, then the two subclass fields, in the same order as the
    // last two constructor parameters.
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider2.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider2.get());
  }

  /**
   * Argument order must match the constructor exactly: two pairs of parameters share types, so a
   * swap compiles but feeds the wrong field.
   */
  public static MembersInjector<CardReportActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider, 
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider, 
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, 
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, 
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2, 
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2) {
    return new CardReportActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, applicationServiceLocatorProvider2, systemServiceLocatorProvider2);
  }

  /**
   * Direct field writes need the fields to be at least package-visible in CardReportActivity,
   * which lives in the same package.
   */
  public static void injectApplicationServiceLocator(CardReportActivity instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  /**
   * Sets the field that onCardServiceEvent uses to reach the ApplicationDisplayFactory.
   */
  public static void injectSystemServiceLocator(CardReportActivity instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
