/*
 * Injects two fields of a MyChargingPageFragment: the application service locator and the
 * view-model factory. injectMembers reads each provider once per call and routes the value through
 * a static setter that assigns the fragment field directly. Fields are set in a fixed order,
 * service locator first and then the factory.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.charging;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyChargingPageFragment_MembersInjector implements MembersInjector<MyChargingPageFragment> {
  @Override
  public void injectMembers(MyChargingPageFragment instance) {
    // If this provider throws, the view-model factory below is never set.
    injectServiceLocator(instance, serviceLocatorProvider.get());
    injectViewModelFactory(instance, vmFactoryProvider.get());
  }

  private final Provider<AndroidDriverApplicationServiceLocator> serviceLocatorProvider;

  private final Provider<ViewModelFactory> vmFactoryProvider;

  public MyChargingPageFragment_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> serviceLocatorProvider,
      Provider<ViewModelFactory> vmFactoryProvider) {
    this.serviceLocatorProvider = serviceLocatorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Writes to the field applicationServiceLocator, whose name differs from this setter's name.
   */
  public static void injectServiceLocator(MyChargingPageFragment myChargingPageFragment,
      AndroidDriverApplicationServiceLocator serviceLocator) {
    myChargingPageFragment.applicationServiceLocator = serviceLocator;
  }

  public static void injectViewModelFactory(MyChargingPageFragment myChargingPageFragment,
      ViewModelFactory viewModelFactory) {
    myChargingPageFragment.viewModelFactory = viewModelFactory;
  }
}
