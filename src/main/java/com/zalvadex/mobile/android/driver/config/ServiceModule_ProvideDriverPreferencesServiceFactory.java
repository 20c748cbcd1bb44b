/*
 * Supplies a DriverPreferencesService by pulling a Context, the MBassador event bus and a
 * DataEncrypter from their providers and handing them to
 * ServiceModule.provideDriverPreferencesService. Building the factory, through the constructor or
 * the static create method, only stores the module and the providers. Nothing is resolved until
 * get() runs.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideDriverPreferencesServiceFactory implements Factory<DriverPreferencesService> {
  /**
   * The module whose provide method builds the service. It is the only state here besides the
   * providers, and no result is cached.
   */
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<DataEncrypter> dataEncrypterProvider;

  public ServiceModule_ProvideDriverPreferencesServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<DataEncrypter> dataEncrypterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.dataEncrypterProvider = dataEncrypterProvider;
  }

  @Override
  public DriverPreferencesService get() {
    // Each call resolves all three providers again and calls the module again. Any reuse of one
    // service instance therefore comes from the providers or the module, not from this class.
    return provideDriverPreferencesService(module, contextProvider.get(), eventServiceProvider.get(), dataEncrypterProvider.get());
  }

  public static ServiceModule_ProvideDriverPreferencesServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<DataEncrypter> dataEncrypterProvider) {
    return new ServiceModule_ProvideDriverPreferencesServiceFactory(module, contextProvider, eventServiceProvider, dataEncrypterProvider);
  }

  public static DriverPreferencesService provideDriverPreferencesService(ServiceModule instance,
      Context context, MBassador<Event<?>> eventService, DataEncrypter dataEncrypter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDriverPreferencesService(context, eventService, dataEncrypter));
  }
}
