/*
 * Supplies a SystemPreferencesService to Dagger by forwarding a context, an MBassador event bus
 * typed on Event and a DataEncrypter to ServiceModule.provideSystemPreferencesService. Each get
 * call resolves all three providers again, left to right, and passes them with the stored module
 * to the static method. That method wraps the module's return in checkNotNullFromProvides, so a
 * null result fails with an exception instead of reaching callers. create and the public
 * constructor only store references and call no provider, so dependencies are resolved only once
 * get runs.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.core.service.SystemPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class ServiceModule_ProvideSystemPreferencesServiceFactory implements Factory<SystemPreferencesService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<DataEncrypter> dataEncrypterProvider;

  public ServiceModule_ProvideSystemPreferencesServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<DataEncrypter> dataEncrypterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.dataEncrypterProvider = dataEncrypterProvider;
  }

  @Override
  public SystemPreferencesService get() {
    return provideSystemPreferencesService(module, contextProvider.get(), eventServiceProvider.get(), dataEncrypterProvider.get());
  }

  public static ServiceModule_ProvideSystemPreferencesServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<DataEncrypter> dataEncrypterProvider) {
    return new ServiceModule_ProvideSystemPreferencesServiceFactory(module, contextProvider, eventServiceProvider, dataEncrypterProvider);
  }

  public static SystemPreferencesService provideSystemPreferencesService(ServiceModule instance,
      Context context, MBassador<Event<?>> eventService, DataEncrypter dataEncrypter) {
    // The module receives the same bus reference that get resolved; this method adds no wrapper of
    // its own.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemPreferencesService(context, eventService, dataEncrypter));
  }
}
