/*
 * Fills a HomePageFragment's injected fields from four Dagger providers. The constructor or create
 * stores the providers. Each injectMembers call then pulls one value from every provider. It hands
 * the first two values to the InjectedFragment_MembersInjector helpers and the last two to this
 * class's own static setters. Other code can also call those static setters to assign a single
 * field directly, without going through a Provider.
 */
package com.zalvadex.mobile.android.driver.fragment.home;

import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  /**
   * Both this provider and applicationDisplayFactoryProvider supply an ApplicationDisplayFactory.
   * This one goes to the InjectedFragment helper and the other to HomePageFragment's own field.
   * Swapping the two constructor arguments would therefore swap which factory each side receives,
   * and nothing here would notice.
   */
  private final Provider<ApplicationDisplayFactory> baseDisplayFactoryProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HomePageFragment_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> baseDisplayFactoryProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.baseDisplayFactoryProvider = baseDisplayFactoryProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // The InjectedFragment helpers run before this class's own setters. On each injection, get()
    // is called exactly once per provider.
    InjectedFragment_MembersInjector.injectSystemServiceLocator(
        instance, systemServiceLocatorProvider.get());
    InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
        instance, baseDisplayFactoryProvider.get());
    injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<HomePageFragment> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> baseDisplayFactoryProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HomePageFragment_MembersInjector(
        systemServiceLocatorProvider,
        baseDisplayFactoryProvider,
        applicationDisplayFactoryProvider,
        viewModelFactoryProvider);
  }

  /**
   * Writes the fragment's field directly, so that field cannot be private. The value is stored as
   * given, null included.
   */
  public static void injectApplicationDisplayFactory(
      HomePageFragment instance, ApplicationDisplayFactory applicationDisplayFactory) {
    instance.applicationDisplayFactory = applicationDisplayFactory;
  }

  public static void injectViewModelFactory(
      HomePageFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
