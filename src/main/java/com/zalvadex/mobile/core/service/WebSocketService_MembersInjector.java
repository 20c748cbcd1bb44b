/*
 * Implements Dagger's MembersInjector for WebSocketService. It holds one Provider per dependency,
 * and injectMembers asks each provider for a value and assigns it to the matching field of an
 * already constructed instance. The static inject methods set one field each, so they can be
 * called on their own, and create is a factory equivalent to the constructor.
 */
package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebSocketService_MembersInjector implements MembersInjector<WebSocketService> {
  private final Provider<SystemPreferencesService> preferencesServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public WebSocketService_MembersInjector(
      Provider<SystemPreferencesService> preferencesServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<TokenService> tokenServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public void injectMembers(WebSocketService instance) {
    // Fields are filled in a fixed order: preferences, API, token, then configuration. Each
    // provider is queried again on every call, so whether instances share a dependency depends on
    // how that provider was bound.
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectTokenService(instance, tokenServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  public static MembersInjector<WebSocketService> create(
      Provider<SystemPreferencesService> preferencesServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<TokenService> tokenServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new WebSocketService_MembersInjector(preferencesServiceProvider, apiServiceProvider, tokenServiceProvider, configurationManagerProvider);
  }

  public static void injectApiService(WebSocketService instance, ApiService apiService) {
    // These direct writes need the target fields to be non-private and visible from this package.
    instance.apiService = apiService;
  }

  public static void injectConfigurationManager(WebSocketService instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectPreferencesService(WebSocketService instance,
      SystemPreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectTokenService(WebSocketService instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
