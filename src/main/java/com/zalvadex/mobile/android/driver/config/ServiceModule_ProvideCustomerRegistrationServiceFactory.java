/*
 * Builds CustomerRegistrationService from an Android Context, the event bus, an ApiService and a
 * members injector for the service, all passed to
 * ServiceModule.provideCustomerRegistrationService. get() resolves the four providers in parameter
 * order and calls the static provideCustomerRegistrationService, the same method direct callers
 * use, so the module call and its null check are shared. The class holds the module and four
 * provider references, final and set once through the constructor or create(). It keeps no built
 * service between calls.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideCustomerRegistrationServiceFactory implements Factory<CustomerRegistrationService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MembersInjector<CustomerRegistrationService>> membersInjectorProvider;

  public ServiceModule_ProvideCustomerRegistrationServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<CustomerRegistrationService>> membersInjectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public CustomerRegistrationService get() {
    // Every call queries all four providers anew; if one throws, the later providers and the
    // module are not reached on that call.
    return provideCustomerRegistrationService(module, contextProvider.get(), eventServiceProvider.get(), apiServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideCustomerRegistrationServiceFactory create(
      ServiceModule module, Provider<Context> contextProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<CustomerRegistrationService>> membersInjectorProvider) {
    // create() adds nothing beyond the constructor: arguments are stored as given, without null
    // checks, so a null provider shows up only as a NullPointerException inside get().
    return new ServiceModule_ProvideCustomerRegistrationServiceFactory(module, contextProvider, eventServiceProvider, apiServiceProvider, membersInjectorProvider);
  }

  /**
   * Static path for callers that already hold every dependency. The injector is handed to the
   * module rather than applied here, and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CustomerRegistrationService provideCustomerRegistrationService(ServiceModule module,
      Context context, MBassador<Event<?>> eventService, ApiService apiService,
      MembersInjector<CustomerRegistrationService> membersInjector) {
    return Preconditions.checkNotNullFromProvides(module.provideCustomerRegistrationService(context, eventService, apiService, membersInjector));
  }
}
