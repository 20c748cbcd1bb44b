/*
 * Supplies OTPPersonDialog's two service-locator fields from providers. Each injectMembers call
 * takes a fresh value from each provider, system locator first and then application locator, and
 * writes it straight into fields of the target that must be visible within this package.
 */
package com.zalvadex.mobile.android.driver.widget.otp;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so nothing is resolved until injectMembers is called.
 */
public final class OTPPersonDialog_MembersInjector implements MembersInjector<OTPPersonDialog> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public OTPPersonDialog_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  public static MembersInjector<OTPPersonDialog> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new OTPPersonDialog_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  /**
   * The system locator is assigned before the application locator; both are set when this returns.
   */
  @Override
  public void injectMembers(OTPPersonDialog instance) {
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  /**
   * Direct assignment, so the field must keep a non-private type compatible with
   * AndroidDriverApplicationServiceLocator.
   */
  public static void injectApplicationServiceLocator(OTPPersonDialog instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  /**
   * Direct assignment, so the field must keep a non-private type compatible with
   * AndroidSystemServiceLocator.
   */
  public static void injectSystemServiceLocator(OTPPersonDialog instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
