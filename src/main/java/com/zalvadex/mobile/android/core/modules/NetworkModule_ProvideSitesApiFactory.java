/*
 * Dagger factory that supplies the KotlinSitesApiService by passing a Retrofit instance to
 * NetworkModule.provideSitesApi. The Retrofit is resolved from its Provider on every get(), and
 * nothing is cached here.
 */
package com.zalvadex.mobile.android.core.modules;

import com.zalvadex.mobile.core.client.KotlinSitesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSitesApiFactory implements Factory<KotlinSitesApiService> {
   private final NetworkModule module;

   private final Provider<Retrofit> retrofitProvider;

   public NetworkModule_ProvideSitesApiFactory(NetworkModule module,
       Provider<Retrofit> retrofitProvider) {
     this.module = module;
     this.retrofitProvider = retrofitProvider;
   }

   @Override
  public KotlinSitesApiService get() {
     return provideSitesApi(module, retrofitProvider.get());
   }

   public static NetworkModule_ProvideSitesApiFactory create(NetworkModule module,
       Provider<Retrofit> retrofitProvider) {
     return new NetworkModule_ProvideSitesApiFactory(module, retrofitProvider);
   }

   public static KotlinSitesApiService provideSitesApi(NetworkModule instance, Retrofit retrofit) {
     // Throws a NullPointerException if the module returns null, so consumers never receive a null
     // service.
     return Preconditions.checkNotNullFromProvides(instance.provideSitesApi(retrofit));
   }
}
