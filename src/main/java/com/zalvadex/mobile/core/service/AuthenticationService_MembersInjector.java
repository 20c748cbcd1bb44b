/*
 * Fills the three field-injected dependencies of AuthenticationService, namely the anonymous
 * session, preferences and token services, from Dagger providers. Dagger calls injectMembers after
 * the instance is built; the static methods let a component set each field on its own.
 */
package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationService_MembersInjector implements MembersInjector<AuthenticationService> {
  private final Provider<AnonymousSessionService> anonymousSessionServiceProvider;

  private final Provider<SystemPreferencesService> preferencesServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public AuthenticationService_MembersInjector(
      Provider<AnonymousSessionService> anonymousSessionServiceProvider,
      Provider<SystemPreferencesService> preferencesServiceProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.anonymousSessionServiceProvider = anonymousSessionServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  /**
   * Factory used in place of the constructor; it keeps the providers and resolves none of them
   * yet.
   */
  public static MembersInjector<AuthenticationService> create(
      Provider<AnonymousSessionService> anonymousSessionServiceProvider,
      Provider<SystemPreferencesService> preferencesServiceProvider,
      Provider<TokenService> tokenServiceProvider) {
    return new AuthenticationService_MembersInjector(anonymousSessionServiceProvider, preferencesServiceProvider, tokenServiceProvider);
  }

  /**
   * Calls get on each provider once per injection, in a fixed order: anonymous session,
   * preferences, token.
   */
  @Override
  public void injectMembers(AuthenticationService instance) {
    injectAnonymousSessionService(instance, anonymousSessionServiceProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectTokenService(instance, tokenServiceProvider.get());
  }

  /**
   * These setters write package-private fields, so this class must stay in AuthenticationService's
   * package.
   */
  public static void injectAnonymousSessionService(AuthenticationService instance,
      AnonymousSessionService anonymousSessionService) {
    instance.anonymousSessionService = anonymousSessionService;
  }

  public static void injectPreferencesService(AuthenticationService instance,
      SystemPreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectTokenService(AuthenticationService instance, TokenService tokenService) {
    instance.tokenService = tokenService;
  }
}
