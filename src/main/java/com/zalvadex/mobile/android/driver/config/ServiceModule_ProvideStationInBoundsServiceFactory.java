/*
 * Produces AndroidStationInBoundsService for Dagger through
 * ServiceModule.provideStationInBoundsService. It supplies the MBassador event bus, the API
 * service and a MembersInjector typed for OldInBoundsService. get() resolves the three providers
 * in that order and passes them to the static helper, which calls the module method and rejects a
 * null result. The factory keeps no instance, so each get() builds again.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideStationInBoundsServiceFactory implements Factory<AndroidStationInBoundsService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * What is forwarded is the injector object for OldInBoundsService, not an injected instance;
   * whatever injection takes place is done within the module method.
   */
  private final Provider<MembersInjector<OldInBoundsService>> membersInjectorProvider;

  public ServiceModule_ProvideStationInBoundsServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<OldInBoundsService>> membersInjectorProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public AndroidStationInBoundsService get() {
    // The providers are resolved in the order event bus, API service, injector, and all three are
    // asked again on every call.
    return provideStationInBoundsService(module, eventServiceProvider.get(), apiServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideStationInBoundsServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<OldInBoundsService>> membersInjectorProvider) {
    // Equivalent to the constructor; each call returns a separate factory.
    return new ServiceModule_ProvideStationInBoundsServiceFactory(module, eventServiceProvider, apiServiceProvider, membersInjectorProvider);
  }

  /**
   * The module instance is called directly, so a null instance throws before any service is
   * created.
   */
  public static AndroidStationInBoundsService provideStationInBoundsService(ServiceModule instance,
      MBassador<Event<?>> eventService, ApiService apiService,
      MembersInjector<OldInBoundsService> membersInjector) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideStationInBoundsService(eventService, apiService, membersInjector));
  }
}
