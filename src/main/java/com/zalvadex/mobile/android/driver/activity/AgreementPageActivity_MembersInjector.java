package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects AgreementPageActivity. The four members inherited through InjectedActivity are set
 * first, then the two locator fields it declares itself.
 */
public final class AgreementPageActivity_MembersInjector implements MembersInjector<AgreementPageActivity> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocator2Provider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocator2Provider;

  public AgreementPageActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocator2Provider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocator2Provider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.systemServiceLocator2Provider = systemServiceLocator2Provider;
    this.applicationServiceLocator2Provider = applicationServiceLocator2Provider;
  }

  @Override
  public void injectMembers(AgreementPageActivity instance) {
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocator2Provider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocator2Provider.get());
  }

  public static MembersInjector<AgreementPageActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocator2Provider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocator2Provider) {
    return new AgreementPageActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, systemServiceLocator2Provider, applicationServiceLocator2Provider);
  }

  public static void injectSystemServiceLocator(AgreementPageActivity instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }

  public static void injectApplicationServiceLocator(AgreementPageActivity instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }
}
