/*
 * Provides a TokenService built by BaseModule.provideTokenService from a Context that the provider
 * resolves at each get.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.service.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideTokenServiceFactory implements Factory<TokenService> {
  private final BaseModule module;

  /**
   * A Provider defers obtaining the context until the first get.
   */
  private final Provider<Context> contextProvider;

  public BaseModule_ProvideTokenServiceFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenService get() {
    return provideTokenService(module, contextProvider.get());
  }

  public static BaseModule_ProvideTokenServiceFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideTokenServiceFactory(module, contextProvider);
  }

  /**
   * Passes the resolved context straight to the module; a null TokenService result becomes a
   * NullPointerException.
   */
  public static TokenService provideTokenService(BaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenService(context));
  }
}
