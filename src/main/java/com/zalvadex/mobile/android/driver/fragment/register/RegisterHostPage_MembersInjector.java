/*
 * Dagger members injector for RegisterHostPage. injectMembers takes a value from each Provider
 * when it is called and writes it straight into the page's field through the matching static
 * method, setting the system locator first and the application locator second. create builds an
 * injector from the two providers.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterHostPage_MembersInjector implements MembersInjector<RegisterHostPage> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public RegisterHostPage_MembersInjector(
  Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, 
  Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  @Override
  public void injectMembers(RegisterHostPage instance) {
    // Each get() runs at injection time, so a provider that returns new objects gives each page
    // its own instance.
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  public static MembersInjector<RegisterHostPage> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, 
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new RegisterHostPage_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  /**
   * A plain field write with no check, so a null value from a provider is stored as is.
   */
  public static void injectApplicationServiceLocator(RegisterHostPage instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(RegisterHostPage instance, AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
