/*
 * Builds splash view models for the dependency container. Each get call takes a fresh value from
 * each of its three providers. It passes the authentication service to the SplashVM constructor,
 * then sets the preferences and initial-loading services as fields through
 * SplashVM_MembersInjector. Because fields are set only after construction, those two services are
 * not yet present while the SplashVM constructor runs.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.splash;

import com.zalvadex.mobile.android.driver.service.InitialLoadingService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashVM_Factory implements Factory<SplashVM> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<InitialLoadingService> initialLoadingServiceProvider;

  public SplashVM_Factory(Provider<AuthenticationService> authenticationServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<InitialLoadingService> initialLoadingServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.initialLoadingServiceProvider = initialLoadingServiceProvider;
  }

  @Override
  public SplashVM get() {
    // Provider.get is called on every get call, so whether two SplashVM instances share a service
    // depends only on how each provider was bound.
    SplashVM instance = newInstance(authenticationServiceProvider.get());
    SplashVM_MembersInjector.injectDriverPreferencesService(instance, driverPreferencesServiceProvider.get());
    SplashVM_MembersInjector.injectInitialLoadingService(instance, initialLoadingServiceProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; none of them is read until get is called.
   */
  public static SplashVM_Factory create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<InitialLoadingService> initialLoadingServiceProvider) {
    return new SplashVM_Factory(authenticationServiceProvider, driverPreferencesServiceProvider, initialLoadingServiceProvider);
  }

  /** Proxies {@link SplashVM#SplashVM(AuthenticationService)}. */
  public static SplashVM newInstance(AuthenticationService authenticationService) {
    return new SplashVM(authenticationService);
  }
}
