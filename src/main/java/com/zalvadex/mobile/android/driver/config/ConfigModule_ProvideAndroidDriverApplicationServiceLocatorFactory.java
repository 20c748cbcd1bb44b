/*
 * Exposes the AndroidDriverApplicationServiceLocator held by ConfigModule to the graph, fetching
 * it from the module on each get.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideAndroidDriverApplicationServiceLocatorFactory implements Factory<AndroidDriverApplicationServiceLocator> {
  private final ConfigModule module;

  public ConfigModule_ProvideAndroidDriverApplicationServiceLocatorFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public AndroidDriverApplicationServiceLocator get() {
    return provideAndroidDriverApplicationServiceLocator(module);
  }

  public static ConfigModule_ProvideAndroidDriverApplicationServiceLocatorFactory create(
      ConfigModule module) {
    return new ConfigModule_ProvideAndroidDriverApplicationServiceLocatorFactory(module);
  }

  /**
   * Throws a NullPointerException if the module's field is null. Because ConfigModule fills it in
   * its constructor, this happens only if setup failed.
   */
  public static AndroidDriverApplicationServiceLocator provideAndroidDriverApplicationServiceLocator(
      ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidDriverApplicationServiceLocator());
  }
}
