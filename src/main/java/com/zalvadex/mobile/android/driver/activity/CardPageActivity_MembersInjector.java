/*
 * Fills the injected fields of a CardPageActivity from five Dagger providers. injectMembers first
 * sets four fields declared on the base activity through InjectedActivity_MembersInjector. It then
 * sets the activity's own applicationServiceLocator through the static helper in this class.
 * create builds an instance from the same five providers, in constructor order. Each injectMembers
 * call invokes get() once on every provider.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardPageActivity_MembersInjector implements MembersInjector<CardPageActivity> {
  /**
   * Feeds the base-class application service locator; applicationServiceLocatorProvider2 has the
   * same type but feeds the field written by this class's injectApplicationServiceLocator.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2;

  public CardPageActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider, 
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider, 
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, 
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, 
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider2 = applicationServiceLocatorProvider2;
  }

  @Override
  public void injectMembers(CardPageActivity instance) {
    // The four base-class members are set first, in the order of the constructor's first four
    // parameters, and the subclass field comes last.
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider2.get());
  }

  /**
   * Only forwards its arguments to the constructor, so the order matters: two parameters share the
   * type AndroidDriverApplicationServiceLocator, and swapping them would still compile but feed
   * the wrong field.
   */
  public static MembersInjector<CardPageActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider, 
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider, 
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, 
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, 
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2) {
    return new CardPageActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, applicationServiceLocatorProvider2);
  }

  /**
   * Writes the field directly, so the field must be at least package-visible in CardPageActivity,
   * which shares this package.
   */
  public static void injectApplicationServiceLocator(CardPageActivity instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }
}
