/*
 * Fills three fields of an OldInBoundsService object that already exists, rather than building
 * one. injectMembers takes one value from each provider and assigns the fields in a fixed order:
 * service provider manager, driver preferences, then configuration manager. Each static inject
 * method sets a single field by direct assignment, so the target fields must be visible within the
 * package. create wraps the three providers into an injector.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.service.ServiceProviderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldInBoundsService_MembersInjector implements MembersInjector<OldInBoundsService> {
  /**
   * Providers are held and read only inside injectMembers, so each injection resolves its
   * dependencies anew.
   */
  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public OldInBoundsService_MembersInjector(
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public void injectMembers(OldInBoundsService instance) {
    // The assignments are independent of one another, and each call overwrites any value already
    // in these fields.
    injectServiceProviderManager(instance, serviceProviderManagerProvider.get());
    injectDriverPreferencesService(instance, driverPreferencesServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  public static MembersInjector<OldInBoundsService> create(
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new OldInBoundsService_MembersInjector(serviceProviderManagerProvider, driverPreferencesServiceProvider, configurationManagerProvider);
  }

  /**
   * Static setters let a caller set one field without an injector; nothing checks the value, so
   * null is stored as given.
   */
  public static void injectConfigurationManager(OldInBoundsService instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectDriverPreferencesService(OldInBoundsService instance,
      DriverPreferencesService driverPreferencesService) {
    instance.driverPreferencesService = driverPreferencesService;
  }

  public static void injectServiceProviderManager(OldInBoundsService instance,
      ServiceProviderManager serviceProviderManager) {
    instance.serviceProviderManager = serviceProviderManager;
  }
}
