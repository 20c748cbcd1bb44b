/*
 * Fills the injected members of the Moneris payment activity from six providers. injectMembers
 * first hands the application service locator, display factory, Android injector and system
 * service locator to InjectedActivity_MembersInjector, then sets the two fields the activity
 * declares itself from the second locator providers. The providers come in same-typed pairs: the
 * first of each pair feeds the InjectedActivity_MembersInjector call and the second feeds this
 * class's own inject methods, so both targets receive a value. The static create method builds an
 * injector with the same six providers in the same order as the constructor.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MonerisPaymentMethodPageActivity_MembersInjector implements MembersInjector<MonerisPaymentMethodPageActivity> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  /**
   * Second system service locator provider, used only for the systemServiceLocator field that
   * MonerisPaymentMethodPageActivity declares.
   */
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2;

  /**
   * Second application service locator provider, used only for the activity's own
   * applicationServiceLocator field.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2;

  public MonerisPaymentMethodPageActivity_MembersInjector(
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

  public static MembersInjector<MonerisPaymentMethodPageActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2) {
    return new MonerisPaymentMethodPageActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, systemServiceLocatorProvider2, applicationServiceLocatorProvider2);
  }

  @Override
  public void injectMembers(MonerisPaymentMethodPageActivity instance) {
    // Each provider's get() is called once per injection, in a fixed order: the
    // InjectedActivity_MembersInjector members are set before the activity's own two fields.
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider2.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider2.get());
  }

  public static void injectApplicationServiceLocator(
      MonerisPaymentMethodPageActivity instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    // Writes the package-visible field directly; this works only because this class is in the
    // activity's package.
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(MonerisPaymentMethodPageActivity instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
