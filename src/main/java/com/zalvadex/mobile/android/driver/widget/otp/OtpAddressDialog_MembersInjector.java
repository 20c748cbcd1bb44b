/*
 * Fills the two service-locator fields of an OtpAddressDialog from Dagger providers. create wraps
 * both providers in a new injector. injectMembers asks each provider for a value on every call and
 * passes it to a static setter, which writes the field directly. The setters can also be called on
 * their own to set just one field.
 */
package com.zalvadex.mobile.android.driver.widget.otp;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpAddressDialog_MembersInjector implements MembersInjector<OtpAddressDialog> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public OtpAddressDialog_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  public static MembersInjector<OtpAddressDialog> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new OtpAddressDialog_MembersInjector(applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  @Override
  public void injectMembers(OtpAddressDialog instance) {
    // The application locator is set before the system locator, and each get() returns whatever
    // the provider's binding supplies at that moment. The two writes touch separate fields, so
    // their order does not change the result.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  public static void injectApplicationServiceLocator(OtpAddressDialog instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    // Assigns the field without any check, so a null from the provider is stored as is. The field
    // must be visible from this package.
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(OtpAddressDialog instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
