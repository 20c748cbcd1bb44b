/*
 * Dagger members injector for ZalvadexApplication: injectMembers takes a
 * DispatchingAndroidInjector from the provider and hands it to the static helper, which sets the
 * application's injector field.
 */
package com.zalvadex.mobile.android.core.app;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills ZalvadexApplication.injector by direct assignment, so that field must stay non-private and
 * in this package.
 */
public final class ZalvadexApplication_MembersInjector implements MembersInjector<ZalvadexApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  public ZalvadexApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
  }

  @Override
  public void injectMembers(ZalvadexApplication instance) {
    // Provider.get runs on every injectMembers call, so each injection asks the binding again
    // rather than reusing an earlier instance.
    injectDispatchingInjector(instance, dispatchingInjectorProvider.get());
  }

  public static void injectDispatchingInjector(ZalvadexApplication instance,
      DispatchingAndroidInjector<Object> dispatchingInjector) {
    instance.injector = dispatchingInjector;
  }
}
