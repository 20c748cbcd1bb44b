/*
 * Dagger factory that supplies an OkHttpClient by passing three injected services to
 * NetworkModule.provideHttpClient. get() resolves each Provider when it is called and hands the
 * results to the static provideHttpClient. Other generated code can also call that static method
 * directly with instances it already holds. This class stores no client, so each get() call runs
 * the module method again.
 */
package com.zalvadex.mobile.android.core.modules;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.SystemPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
   private final NetworkModule module;

   private final Provider<SystemPreferencesService> systemPreferencesServiceProvider;

   private final Provider<MBassador<Event<?>>> eventBusProvider;

   private final Provider<ApiService> apiServiceProvider;

   public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
       Provider<SystemPreferencesService> systemPreferencesServiceProvider,
       Provider<MBassador<Event<?>>> eventBusProvider,
       Provider<ApiService> apiServiceProvider) {
     this.module = module;
     this.systemPreferencesServiceProvider = systemPreferencesServiceProvider;
     this.eventBusProvider = eventBusProvider;
     this.apiServiceProvider = apiServiceProvider;
   }

   /**
    * The providers are queried in parameter order: preferences, then event bus, then API service.
    */
   @Override
  public OkHttpClient get() {
     return provideHttpClient(module, systemPreferencesServiceProvider.get(), eventBusProvider.get(), apiServiceProvider.get());
   }

   public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
       Provider<SystemPreferencesService> systemPreferencesServiceProvider,
       Provider<MBassador<Event<?>>> eventBusProvider,
       Provider<ApiService> apiServiceProvider) {
     return new NetworkModule_ProvideHttpClientFactory(module, systemPreferencesServiceProvider, eventBusProvider, apiServiceProvider);
   }

   public static OkHttpClient provideHttpClient(NetworkModule instance,
       SystemPreferencesService systemPreferencesService, MBassador<Event<?>> eventBus,
       ApiService apiService) {
     // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
     // so a null client never reaches an injection site.
     return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(systemPreferencesService, eventBus, apiService));
   }
}
