/*
 * Supplies CardService by fetching the event bus, an ApiService and a CardService members injector
 * from providers and forwarding them to ServiceModule.provideCardService. get() serves the
 * injector, and the static provideCardService serves callers with the objects in hand; both share
 * one module call. The class keeps four final references set by its constructor, or by create(),
 * which only calls that constructor. Every get() repeats the full sequence of lookups.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.CardService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideCardServiceFactory implements Factory<CardService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MembersInjector<CardService>> membersInjectorProvider;

  public ServiceModule_ProvideCardServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<CardService>> membersInjectorProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public CardService get() {
    // The bus provider runs before the ApiService provider, so a failure resolving the bus
    // prevents any ApiService lookup on this call.
    return provideCardService(module, eventServiceProvider.get(), apiServiceProvider.get(), membersInjectorProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same four arguments and passing them through
   * in order without checks.
   */
  public static ServiceModule_ProvideCardServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<CardService>> membersInjectorProvider) {
    return new ServiceModule_ProvideCardServiceFactory(module, eventServiceProvider, apiServiceProvider, membersInjectorProvider);
  }

  /**
   * Parameter order follows the module method: event bus, ApiService, injector. The injector is
   * passed on rather than applied here, and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CardService provideCardService(ServiceModule module,
      MBassador<Event<?>> eventService, ApiService apiService,
      MembersInjector<CardService> membersInjector) {
    return Preconditions.checkNotNullFromProvides(module.provideCardService(eventService, apiService, membersInjector));
  }
}
