/*
 * Builds an ApplicationDisplayFactory from BaseModule, taking a Context from the injected provider
 * at each get and passing it to provideDisplayFactory.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideDisplayFactoryFactory implements Factory<ApplicationDisplayFactory> {
  private final BaseModule module;

  /**
   * Kept as a Provider, not a Context, so the context is resolved at get time rather than when
   * this factory is built.
   */
  private final Provider<Context> contextProvider;

  public BaseModule_ProvideDisplayFactoryFactory(BaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationDisplayFactory get() {
    return provideDisplayFactory(module, contextProvider.get());
  }

  public static BaseModule_ProvideDisplayFactoryFactory create(BaseModule module, Provider<Context> contextProvider) {
    return new BaseModule_ProvideDisplayFactoryFactory(module, contextProvider);
  }

  public static ApplicationDisplayFactory provideDisplayFactory(BaseModule instance, Context context) {
    // A null from the module becomes a NullPointerException here, not a null handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayFactory(context));
  }
}
