/*
 * Fills the injectable fields of an InjectedActivity from four providers. injectMembers calls
 * get() on each provider once per activity and assigns the results in a fixed order: Android
 * injector, application service locator, system service locator, then display factory. Each field
 * also has a static setter that assigns one value directly, which works because the fields are
 * accessible from this package.
 */
package com.zalvadex.mobile.android.core.inject;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InjectedActivity_MembersInjector implements MembersInjector<InjectedActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  /**
   * Stores the providers without calling them; no instance is created until injectMembers runs.
   */
  public InjectedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
  }

  /**
   * Each injection calls get() anew, so the provider's binding decides whether activities share an
   * instance.
   */
  @Override
  public void injectMembers(InjectedActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
  }

  /**
   * Assigns the given injector to the activity directly, with no provider lookup.
   */
  public static void injectAndroidInjector(InjectedActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Assigns only the application service locator field.
   */
  public static void injectApplicationServiceLocator(InjectedActivity instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  /**
   * Assigns only the system service locator field.
   */
  public static void injectSystemServiceLocator(InjectedActivity instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }

  /**
   * Assigns only the display factory field.
   */
  public static void injectApplicationDisplayFactory(InjectedActivity instance,
      ApplicationDisplayFactory applicationDisplayFactory) {
    instance.applicationDisplayFactory = applicationDisplayFactory;
  }
}
