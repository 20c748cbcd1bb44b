/*
 * Produces AndroidSiteInBoundsService for Dagger through ServiceModule.provideSiteInBoundsService.
 * It passes the MBassador event bus, the API service and a MembersInjector typed for
 * OldInBoundsService. get() resolves the three providers in that order and hands them to the
 * static helper, which calls the module method and rejects a null result. No instance is kept
 * between calls.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideSiteInBoundsServiceFactory implements Factory<AndroidSiteInBoundsService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The value handed on is the injector object itself, typed for OldInBoundsService, not an
   * already injected instance; any member injection happens inside the module method.
   */
  private final Provider<MembersInjector<OldInBoundsService>> membersInjectorProvider;

  public ServiceModule_ProvideSiteInBoundsServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<OldInBoundsService>> membersInjectorProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public AndroidSiteInBoundsService get() {
    // Resolution order is the event bus, then the API service, then the injector, and each call
    // fetches all three again before invoking the module.
    return provideSiteInBoundsService(module, eventServiceProvider.get(), apiServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideSiteInBoundsServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<OldInBoundsService>> membersInjectorProvider) {
    // Equivalent to the constructor; every call creates a distinct factory.
    return new ServiceModule_ProvideSiteInBoundsServiceFactory(module, eventServiceProvider, apiServiceProvider, membersInjectorProvider);
  }

  /**
   * The module instance is dereferenced directly, so passing null here throws before any service
   * is built.
   */
  public static AndroidSiteInBoundsService provideSiteInBoundsService(ServiceModule instance,
      MBassador<Event<?>> eventService, ApiService apiService,
      MembersInjector<OldInBoundsService> membersInjector) {
    // A null return from the module method makes checkNotNullFromProvides throw
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteInBoundsService(eventService, apiService, membersInjector));
  }
}
