/*
 * Supplies OldStationService instances to Dagger through ServiceModule.provideStationService. It
 * passes the MBassador event bus, the API service and a MembersInjector typed for
 * OldStationService, the same type it produces. get() resolves the three providers in that order
 * and hands them to the static helper, which calls the module method and throws on a null result.
 * No instance is kept between calls.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideStationServiceFactory implements Factory<OldStationService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The injector's type parameter matches the produced type, so the module method receives an
   * injector for the very class it returns, not a finished injected object.
   */
  private final Provider<MembersInjector<OldStationService>> membersInjectorProvider;

  public ServiceModule_ProvideStationServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<OldStationService>> membersInjectorProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public OldStationService get() {
    // Left-to-right evaluation resolves the event bus, then the API service, then the injector.
    // Each call repeats this and invokes the module method again.
    return provideStationService(module, eventServiceProvider.get(), apiServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideStationServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<OldStationService>> membersInjectorProvider) {
    // Same as the constructor; a distinct factory is created on every call.
    return new ServiceModule_ProvideStationServiceFactory(module, eventServiceProvider, apiServiceProvider, membersInjectorProvider);
  }

  public static OldStationService provideStationService(ServiceModule instance,
      MBassador<Event<?>> eventService, ApiService apiService,
      MembersInjector<OldStationService> membersInjector) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStationService(eventService, apiService, membersInjector));
  }
}
