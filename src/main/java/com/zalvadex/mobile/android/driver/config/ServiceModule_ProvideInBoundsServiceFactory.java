/*
 * Supplies an OldInBoundsService by resolving four values from their providers and handing all
 * four to ServiceModule.provideInBoundsService. The values are the event bus, the API service, the
 * configuration manager and a MembersInjector for OldInBoundsService. The factory keeps only the
 * module and the providers, and every get() call goes back to the module. The static provide
 * method lets a caller skip the providers and pass instances directly.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideInBoundsServiceFactory implements Factory<OldInBoundsService> {
  private final ServiceModule module;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Unlike the other dependencies, this provider yields a MembersInjector for the service type
   * itself, which is passed to the module unchanged.
   */
  private final Provider<MembersInjector<OldInBoundsService>> membersInjectorProvider;

  public ServiceModule_ProvideInBoundsServiceFactory(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<MembersInjector<OldInBoundsService>> membersInjectorProvider) {
    this.module = module;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public OldInBoundsService get() {
    // The arguments follow the module method's parameter order: event bus, API service,
    // configuration manager, then the members injector.
    return provideInBoundsService(module, eventServiceProvider.get(), apiServiceProvider.get(), configurationManagerProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideInBoundsServiceFactory create(ServiceModule module,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<MembersInjector<OldInBoundsService>> membersInjectorProvider) {
    return new ServiceModule_ProvideInBoundsServiceFactory(module, eventServiceProvider, apiServiceProvider, configurationManagerProvider, membersInjectorProvider);
  }

  public static OldInBoundsService provideInBoundsService(ServiceModule instance,
      MBassador<Event<?>> eventService, ApiService apiService,
      ConfigurationManager configurationManager, MembersInjector<OldInBoundsService> membersInjector) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInBoundsService(eventService, apiService, configurationManager, membersInjector));
  }
}
