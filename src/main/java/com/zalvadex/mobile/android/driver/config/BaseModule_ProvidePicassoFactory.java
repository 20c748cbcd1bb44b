/*
 * Provides the Picasso image loader by gathering four dependencies (Context, Event bus, ApiService
 * and SystemPreferencesService) from their providers and passing them to
 * BaseModule.providePicasso. Each get resolves all four again and calls the module again, so
 * Picasso instances are shared only if the module or an outer scope does that. A null result is
 * rejected with a NullPointerException.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.SystemPreferencesService;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class BaseModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  /**
   * ApiService and the preferences service come from other bindings in the graph; this factory
   * only forwards them to the module.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SystemPreferencesService> preferencesServiceProvider;

  public BaseModule_ProvidePicassoFactory(BaseModule module, Provider<Context> contextProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<SystemPreferencesService> preferencesServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public Picasso get() {
    // All four providers are resolved in parameter order before providePicasso runs, so a failure
    // in, say, the preferences provider happens after the other three were already resolved.
    return providePicasso(module, contextProvider.get(), eventServiceProvider.get(), apiServiceProvider.get(), preferencesServiceProvider.get());
  }

  public static BaseModule_ProvidePicassoFactory create(BaseModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SystemPreferencesService> preferencesServiceProvider) {
    // Provider arguments keep the same order as the constructor and providePicasso: context, bus,
    // API, preferences.
    return new BaseModule_ProvidePicassoFactory(module, contextProvider, eventServiceProvider, apiServiceProvider, preferencesServiceProvider);
  }

  public static Picasso providePicasso(BaseModule instance, Context context, MBassador<Event<?>> eventService,
      ApiService apiService, SystemPreferencesService preferencesService) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(context, eventService, apiService, preferencesService));
  }
}
