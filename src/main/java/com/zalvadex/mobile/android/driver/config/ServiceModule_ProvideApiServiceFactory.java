/*
 * Builds an ApiService for injection by pulling an Android Context, an MBassador event bus and a
 * members injector from three providers and handing them to ServiceModule.provideApiService. The
 * instance get() path and the static provideApiService path share one body, so the module call and
 * its null check live in one place. The factory keeps only its module and providers, all final and
 * set in the constructor. It stores no built service, so each get() resolves the providers again
 * and calls the module again.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<MembersInjector<ApiService>> membersInjectorProvider;

  public ServiceModule_ProvideApiServiceFactory(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<MembersInjector<ApiService>> membersInjectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public ApiService get() {
    // Providers are resolved left to right, context first, before the module is entered; a
    // provider that throws stops the build before ServiceModule is touched.
    return provideApiService(module, contextProvider.get(), eventServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideApiServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<MembersInjector<ApiService>> membersInjectorProvider) {
    return new ServiceModule_ProvideApiServiceFactory(module, contextProvider, eventServiceProvider, membersInjectorProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. The injector is handed to the
   * module rather than applied here, and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static ApiService provideApiService(ServiceModule module, Context context,
      MBassador<Event<?>> eventService, MembersInjector<ApiService> membersInjector) {
    return Preconditions.checkNotNullFromProvides(module.provideApiService(context, eventService, membersInjector));
  }
}
