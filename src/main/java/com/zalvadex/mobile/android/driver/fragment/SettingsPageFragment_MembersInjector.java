/*
 * A Dagger members injector that sets the fragment's systemServiceLocator field. injectMembers
 * asks the provider for a value on every call and passes it to the static setter, which component
 * code can also call directly with an instance it already holds.
 */
package com.zalvadex.mobile.android.driver.fragment;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPageFragment_MembersInjector implements MembersInjector<SettingsPageFragment> {
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  public SettingsPageFragment_MembersInjector(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
  }

  public static MembersInjector<SettingsPageFragment> create(
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
    return new SettingsPageFragment_MembersInjector(systemServiceLocatorProvider);
  }

  @Override
  public void injectMembers(SettingsPageFragment instance) {
    injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
  }

  public static void injectSystemServiceLocator(SettingsPageFragment instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
