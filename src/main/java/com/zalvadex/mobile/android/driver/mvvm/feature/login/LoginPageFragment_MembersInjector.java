/*
 * Fills the viewModelFactory and applicationDisplayFactory fields of a LoginPageFragment from two
 * providers, writing the fields directly rather than through setters. injectMembers sets both at
 * once from the providers. Each static method sets one field to a value the caller already holds.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.login;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPageFragment_MembersInjector implements MembersInjector<LoginPageFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  public LoginPageFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
  }

  @Override
  public void injectMembers(LoginPageFragment instance) {
    // The fields are assigned directly, so they must stay visible to this package. Both providers
    // are asked again on every injectMembers call, so injecting the same fragment twice replaces
    // the earlier values.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.applicationDisplayFactory = applicationDisplayFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      LoginPageFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectApplicationDisplayFactory(
      LoginPageFragment instance, ApplicationDisplayFactory applicationDisplayFactory) {
    instance.applicationDisplayFactory = applicationDisplayFactory;
  }
}
