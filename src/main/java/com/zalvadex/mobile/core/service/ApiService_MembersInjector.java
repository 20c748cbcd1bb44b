/*
 * Dagger members injector for ApiService that copies a preferences service, a configuration
 * manager and a data encrypter from their providers into the matching public fields. injectMembers
 * pulls one value from each provider and sets it. postInject is not called here, so it has to be
 * called separately once these fields are set.
 */
package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiService_MembersInjector implements MembersInjector<ApiService> {
  private final Provider<SystemPreferencesService> preferencesServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<DataEncrypter> dataEncrypterProvider;

  public ApiService_MembersInjector(
      Provider<SystemPreferencesService> preferencesServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DataEncrypter> dataEncrypterProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.dataEncrypterProvider = dataEncrypterProvider;
  }

  @Override
  public void injectMembers(ApiService instance) {
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectDataEncrypter(instance, dataEncrypterProvider.get());
  }

  public static MembersInjector<ApiService> create(
      Provider<SystemPreferencesService> preferencesServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<DataEncrypter> dataEncrypterProvider) {
    return new ApiService_MembersInjector(
        preferencesServiceProvider,
        configurationManagerProvider,
        dataEncrypterProvider);
  }

  public static void injectConfigurationManager(
      ApiService instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectDataEncrypter(
      ApiService instance, DataEncrypter dataEncrypter) {
    instance.dataEncrypter = dataEncrypter;
  }

  /**
   * These static setters assign the field directly and do no null checks.
   */
  public static void injectPreferencesService(
      ApiService instance, SystemPreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
