/*
 * Sets the injected fields of ForgotPasswordActivity from Dagger providers. Four base-class fields
 * are set through InjectedActivity_MembersInjector, then the activity's own systemServiceLocator
 * from a fifth provider. There is no activity-level application locator here, because this
 * activity declares only one injected field of its own.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> activitySystemServiceLocatorProvider;

  /**
   * Constructor order must be kept: the two AndroidSystemServiceLocator providers share a type, so
   * swapping them would compile but fill the wrong field.
   */
  public ForgotPasswordActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> activitySystemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.activitySystemServiceLocatorProvider = activitySystemServiceLocatorProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> activitySystemServiceLocatorProvider) {
    // Static factory equivalent to calling the constructor with the same arguments in the same
    // order.
    return new ForgotPasswordActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, activitySystemServiceLocatorProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Each provider's get is called once per injection; the base-class assignments run first and
    // the activity's own systemServiceLocator is set last.
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, activitySystemServiceLocatorProvider.get());
  }

  /**
   * Direct assignment works because the field is protected and this class is in the same package.
   */
  public static void injectSystemServiceLocator(ForgotPasswordActivity instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
