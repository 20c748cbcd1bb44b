/*
 * Supplies OTPCardDialog's two service-locator fields from providers. Each injectMembers call
 * takes a fresh value from each provider, system locator first and then application locator, and
 * writes it straight into the package-visible fields.
 */
package com.zalvadex.mobile.android.driver.widget.otp;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Providers are held rather than values, so the values are read only when injectMembers runs.
 */
public final class OTPCardDialog_MembersInjector implements MembersInjector<OTPCardDialog> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public OTPCardDialog_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  public static MembersInjector<OTPCardDialog> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new OTPCardDialog_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  /**
   * After this returns, both locator fields are set, which init needs before it reads the payment
   * services.
   */
  @Override
  public void injectMembers(OTPCardDialog instance) {
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
  }

  /**
   * Plain field assignment, so the target field must stay non-private and in this package.
   */
  public static void injectApplicationServiceLocator(OTPCardDialog instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(OTPCardDialog instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
