/*
 * Exposes the AndroidSystemServiceLocator that ConfigModule built at construction, reading it from
 * the module each time get is called.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideAndroidSystemServiceLocatorFactory implements Factory<AndroidSystemServiceLocator> {
  private final ConfigModule module;

  public ConfigModule_ProvideAndroidSystemServiceLocatorFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public AndroidSystemServiceLocator get() {
    return provideAndroidSystemServiceLocator(module);
  }

  public static ConfigModule_ProvideAndroidSystemServiceLocatorFactory create(ConfigModule module) {
    return new ConfigModule_ProvideAndroidSystemServiceLocatorFactory(module);
  }

  /**
   * After setupServiceLocators is called again, get returns the new locator, not the one handed
   * out earlier.
   */
  public static AndroidSystemServiceLocator provideAndroidSystemServiceLocator(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidSystemServiceLocator());
  }
}
