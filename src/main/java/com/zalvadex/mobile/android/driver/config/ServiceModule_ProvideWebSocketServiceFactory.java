/*
 * Supplies a WebSocketService to Dagger through ServiceModule.provideWebSocketService, handing it
 * a context, the MBassador event bus and a members injector for WebSocketService. The module and
 * providers are fixed at construction. Each get call resolves the three providers in declaration
 * order and routes them through the static method, the same path a caller with ready values can
 * use directly. Nothing is cached here, so whether get yields one shared socket service or a new
 * one each time is decided by the providers and the module, not by this class.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.WebSocketService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideWebSocketServiceFactory implements Factory<WebSocketService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  /**
   * This factory never calls the injector; it only passes it on to the module.
   */
  private final Provider<MembersInjector<WebSocketService>> membersInjectorProvider;

  public ServiceModule_ProvideWebSocketServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<MembersInjector<WebSocketService>> membersInjectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public WebSocketService get() {
    return provideWebSocketService(module, contextProvider.get(), eventServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideWebSocketServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<MembersInjector<WebSocketService>> membersInjectorProvider) {
    return new ServiceModule_ProvideWebSocketServiceFactory(module, contextProvider, eventServiceProvider, membersInjectorProvider);
  }

  /**
   * Static form taking resolved values. It returns whatever the module method returns, passed
   * through Preconditions.checkNotNullFromProvides.
   */
  public static WebSocketService provideWebSocketService(ServiceModule instance, Context context,
      MBassador<Event<?>> eventService, MembersInjector<WebSocketService> membersInjector) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebSocketService(context, eventService, membersInjector));
  }
}
