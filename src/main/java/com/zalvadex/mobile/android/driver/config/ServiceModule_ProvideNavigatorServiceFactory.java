/*
 * Supplies a NavigatorService by resolving a Context, the MBassador event bus and a
 * MembersInjector for NavigatorService and passing them to ServiceModule.provideNavigatorService.
 * The factory stores its module and providers at construction. It does all the resolving in get(),
 * once per call.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.android.driver.service.NavigatorService;
import com.zalvadex.mobile.core.event.Event;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideNavigatorServiceFactory implements Factory<NavigatorService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  /**
   * Yields the members injector for NavigatorService, which is handed to the module as its last
   * argument.
   */
  private final Provider<MembersInjector<NavigatorService>> membersInjectorProvider;

  /**
   * create and this constructor take the same arguments in the same order and store them without
   * checks.
   */
  public ServiceModule_ProvideNavigatorServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<MembersInjector<NavigatorService>> membersInjectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public NavigatorService get() {
    // No result is kept, so two calls produce two module invocations.
    return provideNavigatorService(module, contextProvider.get(), eventServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideNavigatorServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<MembersInjector<NavigatorService>> membersInjectorProvider) {
    return new ServiceModule_ProvideNavigatorServiceFactory(module, contextProvider, eventServiceProvider, membersInjectorProvider);
  }

  public static NavigatorService provideNavigatorService(ServiceModule instance, Context context,
      MBassador<Event<?>> eventService, MembersInjector<NavigatorService> membersInjector) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorService(context, eventService, membersInjector));
  }
}
