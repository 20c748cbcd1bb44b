/*
 * Dagger factory that supplies the KotlinStationsApiService by passing a Retrofit instance to
 * NetworkModule.provideStationApi. The Retrofit is resolved from its Provider on every get(), and
 * nothing is cached here.
 */
package com.zalvadex.mobile.android.core.modules;

import com.zalvadex.mobile.core.client.KotlinStationsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideStationApiFactory implements Factory<KotlinStationsApiService> {
   private final NetworkModule module;

   private final Provider<Retrofit> retrofitProvider;

   public NetworkModule_ProvideStationApiFactory(NetworkModule module,
       Provider<Retrofit> retrofitProvider) {
     this.module = module;
     this.retrofitProvider = retrofitProvider;
   }

   @Override
  public KotlinStationsApiService get() {
     return provideStationApi(module, retrofitProvider.get());
   }

   public static NetworkModule_ProvideStationApiFactory create(NetworkModule module,
       Provider<Retrofit> retrofitProvider) {
     return new NetworkModule_ProvideStationApiFactory(module, retrofitProvider);
   }

   public static KotlinStationsApiService provideStationApi(NetworkModule instance,
       Retrofit retrofit) {
     // Throws a NullPointerException if the module returns null, so consumers never receive a null
     // service.
     return Preconditions.checkNotNullFromProvides(instance.provideStationApi(retrofit));
   }
}
