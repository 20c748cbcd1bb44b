/*
 * Supplies the AnonymousSessionService by calling ServiceModule.provideAnonymousSessionService
 * with a Context resolved from the injected provider each time get runs.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAnonymousSessionServiceFactory implements Factory<AnonymousSessionService> {
  private final ServiceModule module;

  /**
   * The context is held as a Provider so it is looked up on each get rather than fixed when this
   * factory is built.
   */
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideAnonymousSessionServiceFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnonymousSessionService get() {
    return provideAnonymousSessionService(module, contextProvider.get());
  }

  public static ServiceModule_ProvideAnonymousSessionServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvideAnonymousSessionServiceFactory(module, contextProvider);
  }

  /**
   * The static form takes an explicit module and context, so a caller can build the service
   * without a factory; a null result throws.
   */
  public static AnonymousSessionService provideAnonymousSessionService(ServiceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnonymousSessionService(context));
  }
}
