/*
 * Dagger module that supplies the app-wide Android services: a Picasso image loader, the app
 * context, a data encrypter, display, location, network and token services, a shared
 * initialization-status object, and the MBassador event bus. The bus is a singleton built here and
 * fed into the location, network and Picasso providers, so all of them publish to the same bus.
 * The constructor's context is returned by provideAppContext, and Dagger then passes it into every
 * provider that takes a Context parameter. The class and provideDataEncrypter are open, so a
 * subclass can replace the encrypter.
 */
package com.zalvadex.mobile.android.driver.config

import android.content.Context

import com.zalvadex.mobile.android.core.factory.AndroidApplicationDisplayFactory
import com.zalvadex.mobile.android.core.service.AndroidFirabaseTokenService
import com.zalvadex.mobile.android.core.service.AndroidLocationService
import com.zalvadex.mobile.android.core.service.AndroidNetworkService
import com.zalvadex.mobile.core.client.http.ApplicationRequestInterceptor
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory
import com.zalvadex.mobile.core.model.AppInitializationStatus
import com.zalvadex.mobile.core.service.AndroidDataEncrypter
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.DataEncrypter
import com.zalvadex.mobile.core.service.LocationService
import com.zalvadex.mobile.core.service.MBassadorEventService
import com.zalvadex.mobile.core.service.NetworkService
import com.zalvadex.mobile.core.service.SystemPreferencesService
import com.zalvadex.mobile.core.service.TokenService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import net.engio.mbassy.bus.MBassador
import net.engio.mbassy.bus.config.BusConfiguration
import net.engio.mbassy.bus.config.Feature

import okhttp3.OkHttpClient

@Module
open class BaseModule(val context: Context) {

  @Singleton
  @Provides
  fun providePicasso(
    context: Context,
    eventService: MBassador<Event<*>>,
    apiService: ApiService,
    preferencesService: SystemPreferencesService
  ): Picasso {
    // Image downloads go through their own OkHttp client, but it uses the same
    // ApplicationRequestInterceptor type as API calls, built from the same event bus, preferences
    // and API service.
    val builder = Picasso.Builder(context)
    val httpClientBuilder = OkHttpClient.Builder()
    val appRequestInterceptor =
      ApplicationRequestInterceptor(eventService, preferencesService, apiService)
    // These setters act only on the new interceptor instance created for Picasso, which has
    // cookies forced on and retries turned off.
    appRequestInterceptor.setForceCookies(true)
    appRequestInterceptor.setRetryEnabled(false)
    httpClientBuilder.addInterceptor(appRequestInterceptor)
    // SSL setup depends on the stored apiServerSsl preference, which is read once here when the
    // singleton is first built. It must run before build() below, because the client copies the
    // builder's settings at build time.
    val sslEnabled = preferencesService.apiServerSsl
    if (sslEnabled) {
      apiService.setupSsl(httpClientBuilder)
    }
    val httpClient = httpClientBuilder.build()
    val okHttpDownloader = OkHttp3Downloader(httpClient)
    builder.downloader(okHttpDownloader)
    return builder.build()
  }

  @Provides
  fun provideAppContext(): Context {
    return context
  }

  @Singleton
  @Provides
  open fun provideDataEncrypter(): DataEncrypter {
    return AndroidDataEncrypter(context)
  }

  @Singleton
  @Provides
  fun provideDisplayFactory(context: Context): ApplicationDisplayFactory {
    return AndroidApplicationDisplayFactory(context)
  }

  @Provides
  fun provideLocationService(
    context: Context,
    eventService: MBassador<Event<*>>
  ): LocationService {
    return AndroidLocationService(context, eventService)
  }

  @Singleton
  @Provides
  fun provideNetworkService(
    context: Context,
    eventService: MBassador<Event<*>>
  ): NetworkService {
    return AndroidNetworkService(context, eventService)
  }

  /**
   * Singleton scope means every injected class shares this one status object.
   */
  @Singleton
  @Provides
  fun providePreparationStatus(): AppInitializationStatus {
    val progress = AppInitializationStatus()
    return progress
  }

  @Singleton
  @Provides
  fun provideTokenService(context: Context): TokenService {
    return AndroidFirabaseTokenService(context)
  }

  /**
   * A publication error is sent to Crashlytics only when it has a cause, and errors without a
   * cause are dropped. The bus combines synchronous publish with asynchronous message dispatch and
   * asynchronous handler invocation.
   */
  @Singleton
  @Provides
  fun provideEventService(): MBassador<Event<*>> {
    return MBassadorEventService(
      BusConfiguration()
        .addPublicationErrorHandler { error ->
          error.cause?.let { cause ->
            FirebaseCrashlytics.getInstance().recordException(cause)
          }
        }
        .addFeature(Feature.SyncPubSub.Default())
        .addFeature(Feature.AsynchronousHandlerInvocation.Default())
        .addFeature(Feature.AsynchronousMessageDispatch.Default())
    )
  }
}
