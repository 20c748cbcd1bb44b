/*
 * Supplies the application Context to the graph by calling BaseModule.provideAppContext on each
 * get, with no caching in this class.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideAppContextFactory implements Factory<Context> {
  private final BaseModule module;

  public BaseModule_ProvideAppContextFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static BaseModule_ProvideAppContextFactory create(BaseModule module) {
    return new BaseModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(BaseModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
