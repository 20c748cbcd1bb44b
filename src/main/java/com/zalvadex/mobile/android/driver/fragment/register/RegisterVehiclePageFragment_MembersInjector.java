/*
 * Fills the fragment's two service-locator fields from Dagger providers. create wraps the
 * providers. injectMembers pulls one fresh value from each provider on every call and passes it to
 * the static helpers, which assign the fields directly and can also be called on their own.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterVehiclePageFragment_MembersInjector implements MembersInjector<RegisterVehiclePageFragment> {
  /**
   * Read once per injectMembers call; the value is not cached here.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public RegisterVehiclePageFragment_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  public static MembersInjector<RegisterVehiclePageFragment> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new RegisterVehiclePageFragment_MembersInjector(applicationServiceLocatorProvider, systemServiceLocatorProvider);
  }

  /**
   * The application locator is assigned before the system locator. Both providers are asked on
   * every call.
   */
  @Override
  public void injectMembers(RegisterVehiclePageFragment instance) {
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  /**
   * Writes the field directly, which needs the field to be visible from this package, as the
   * public and protected fields in the fragment are.
   */
  public static void injectApplicationServiceLocator(RegisterVehiclePageFragment instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(RegisterVehiclePageFragment instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
