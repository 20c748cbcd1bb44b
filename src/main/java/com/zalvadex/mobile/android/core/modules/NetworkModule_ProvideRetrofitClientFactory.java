/*
 * Dagger factory that supplies a Retrofit instance by passing the system preferences service and
 * an OkHttpClient to NetworkModule.provideRetrofitClient. The OkHttpClient comes from whatever
 * Provider the component supplied at construction. get() fetches both dependencies fresh on each
 * call and caches nothing.
 */
package com.zalvadex.mobile.android.core.modules;

import com.zalvadex.mobile.core.service.SystemPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
   private final NetworkModule module;

   private final Provider<SystemPreferencesService> systemPreferencesServiceProvider;

   private final Provider<OkHttpClient> okHttpClientProvider;

   public NetworkModule_ProvideRetrofitClientFactory(NetworkModule module,
       Provider<SystemPreferencesService> systemPreferencesServiceProvider,
       Provider<OkHttpClient> okHttpClientProvider) {
     this.module = module;
     this.systemPreferencesServiceProvider = systemPreferencesServiceProvider;
     this.okHttpClientProvider = okHttpClientProvider;
   }

   /**
    * Each call runs the module method again rather than returning a stored Retrofit.
    */
   @Override
  public Retrofit get() {
     return provideRetrofitClient(module, systemPreferencesServiceProvider.get(), okHttpClientProvider.get());
   }

   public static NetworkModule_ProvideRetrofitClientFactory create(NetworkModule module,
       Provider<SystemPreferencesService> systemPreferencesServiceProvider,
       Provider<OkHttpClient> okHttpClientProvider) {
     return new NetworkModule_ProvideRetrofitClientFactory(module, systemPreferencesServiceProvider, okHttpClientProvider);
   }

   /**
    * This static form lets callers that already hold the dependencies skip the providers.
    */
   public static Retrofit provideRetrofitClient(NetworkModule instance,
       SystemPreferencesService systemPreferencesService, OkHttpClient okHttpClient) {
     // A null result from the module fails here with a NullPointerException instead of reaching
     // consumers.
     return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(systemPreferencesService, okHttpClient));
   }
}
