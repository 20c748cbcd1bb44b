/*
 * Assigns the injected application service locator to RegisterPromoPage. injectMembers takes a
 * value from the provider on each call and writes it straight into the public field through the
 * static helper. create builds the injector from that provider.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPromoPage_MembersInjector implements MembersInjector<RegisterPromoPage> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public RegisterPromoPage_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  @Override
  public void injectMembers(RegisterPromoPage instance) {
    // Run from the page's onCreate. onCreateView dereferences this locator, so it must be set
    // before the view is created.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  public static MembersInjector<RegisterPromoPage> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new RegisterPromoPage_MembersInjector(applicationServiceLocatorProvider);
  }

  public static void injectApplicationServiceLocator(RegisterPromoPage instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }
}
