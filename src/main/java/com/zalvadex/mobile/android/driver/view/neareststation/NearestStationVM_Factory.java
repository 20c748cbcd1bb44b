/*
 * Builds NearestStationVM instances by holding one provider for each of its twelve constructor
 * dependencies. On each request it pulls a value from every provider and passes them in order to
 * the view-model constructor. The providers are set once, through the constructor or create, and
 * never replaced. get() delegates to newInstance, so graph-driven creation and direct callers that
 * already hold resolved services build the view model the same way. The parameter order of the
 * constructor, create and newInstance must stay aligned with the NearestStationVM constructor,
 * since each argument is forwarded by position.
 */
package com.zalvadex.mobile.android.driver.view.neareststation;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.NearestStationService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class NearestStationVM_Factory implements Factory<NearestStationVM> {
  /**
   * Supplies the event bus typed over events of any payload; it is resolved on every get() call
   * rather than cached here, so whether view models share one bus depends on the provider's scope.
   */
  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<AuthenticationService> authServiceProvider;

  private final Provider<AnonymousSessionService> anonymousSessionServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  /**
   * Like the other providers, only stored here and called in get(); the factory never reads any of
   * these services itself.
   */
  private final Provider<NearestStationService> nearestStationServiceProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  /**
   * The Android system locator and the driver application locator are passed through unchanged to
   * the view model.
   */
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public NearestStationVM_Factory(
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<AuthenticationService> authServiceProvider,
      Provider<AnonymousSessionService> anonymousSessionServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<NearestStationService> nearestStationServiceProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    // Storing the providers without calling them means no dependency is created until get() runs;
    // a null provider surfaces only then, as a NullPointerException.
    this.eventServiceProvider = eventServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.anonymousSessionServiceProvider = anonymousSessionServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.configManagerProvider = configManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.nearestStationServiceProvider = nearestStationServiceProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  @Override
  public NearestStationVM get() {
    // Calls each provider exactly once per get(), in declaration order, so one request performs
    // twelve lookups and returns one newly constructed view model; nothing is kept between calls.
    return newInstance(eventServiceProvider.get(), authServiceProvider.get(), anonymousSessionServiceProvider.get(), driverPreferencesServiceProvider.get(), configManagerProvider.get(), apiServiceProvider.get(), locationServiceProvider.get(), nearestStationServiceProvider.get(), applicationDisplayFactoryProvider.get(), serviceProviderManagerProvider.get(), systemServiceLocatorProvider.get(), applicationServiceLocatorProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, adding no checks or caching.
   */
  public static NearestStationVM_Factory create(
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<AuthenticationService> authServiceProvider,
      Provider<AnonymousSessionService> anonymousSessionServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<NearestStationService> nearestStationServiceProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new NearestStationVM_Factory(eventServiceProvider, authServiceProvider, anonymousSessionServiceProvider, driverPreferencesServiceProvider, configManagerProvider, apiServiceProvider, locationServiceProvider, nearestStationServiceProvider, applicationDisplayFactoryProvider, serviceProviderManagerProvider, systemServiceLocatorProvider, applicationServiceLocatorProvider);
  }

  public static NearestStationVM newInstance(MBassador<Event<?>> eventService,
      AuthenticationService authService, AnonymousSessionService anonymousSessionService,
      DriverPreferencesService driverPreferencesService, ConfigurationManager configManager,
      ApiService apiService, LocationService locationService,
      NearestStationService nearestStationService,
      ApplicationDisplayFactory applicationDisplayFactory,
      ServiceProviderManager serviceProviderManager,
      AndroidSystemServiceLocator systemServiceLocator,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    // Builds the view model directly from resolved services, which lets manual wiring or tests
    // bypass providers entirely.
    return new NearestStationVM(eventService, authService, anonymousSessionService, driverPreferencesService, configManager, apiService, locationService, nearestStationService, applicationDisplayFactory, serviceProviderManager, systemServiceLocator, applicationServiceLocator);
  }
}
