/*
 * Supplies a DataEncrypter by calling BaseModule.provideDataEncrypter on every get, so any reuse
 * of one instance depends on the module or an outer scope.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.service.DataEncrypter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideDataEncrypterFactory implements Factory<DataEncrypter> {
  private final BaseModule module;

  public BaseModule_ProvideDataEncrypterFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public DataEncrypter get() {
    return provideDataEncrypter(module);
  }

  public static BaseModule_ProvideDataEncrypterFactory create(BaseModule module) {
    return new BaseModule_ProvideDataEncrypterFactory(module);
  }

  /**
   * The static form lets a caller pass a module directly, without building a factory.
   */
  public static DataEncrypter provideDataEncrypter(BaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataEncrypter());
  }
}
