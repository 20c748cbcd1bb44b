/*
 * Supplies the AppInitializationStatus object from BaseModule.providePreparationStatus on each
 * get, throwing if the module returns null.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.model.AppInitializationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvidePreparationStatusFactory implements Factory<AppInitializationStatus> {
  private final BaseModule module;

  public BaseModule_ProvidePreparationStatusFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public AppInitializationStatus get() {
    return providePreparationStatus(module);
  }

  public static BaseModule_ProvidePreparationStatusFactory create(BaseModule module) {
    return new BaseModule_ProvidePreparationStatusFactory(module);
  }

  /**
   * The method name uses "preparation" while the returned type is AppInitializationStatus; callers
   * must use this exact name.
   */
  public static AppInitializationStatus providePreparationStatus(BaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreparationStatus());
  }
}
