/*
 * Fills the application service locator and authentication service fields of a SiteSocketItemView
 * from two javax.inject providers. The providers are kept from construction. Each injectMembers
 * call asks both for a value and routes the values through the static setters, which assign the
 * fields directly. Because of these direct assignments, both fields must stay non-private and this
 * class must stay in the view's package.
 */
package com.zalvadex.mobile.android.driver.view;

import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.service.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteSocketItemView_MembersInjector implements MembersInjector<SiteSocketItemView> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public SiteSocketItemView_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<SiteSocketItemView> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new SiteSocketItemView_MembersInjector(applicationServiceLocatorProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(SiteSocketItemView instance) {
    // The locator is set first and the authentication service second. get() is called on every
    // injection, so how many instances exist depends on how the providers are bound.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  public static void injectApplicationServiceLocator(SiteSocketItemView instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectAuthenticationService(SiteSocketItemView instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
