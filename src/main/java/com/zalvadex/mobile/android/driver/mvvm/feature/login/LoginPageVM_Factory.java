/*
 * Creates LoginPageVM instances from four providers: the configuration manager, authentication
 * service, event bus and system preferences service. The providers are stored at construction and
 * only queried inside get(). get() passes the four results to newLoginPageVM in the order the
 * LoginPageVM constructor takes them. newLoginPageVM is the one place that calls that constructor,
 * and it can be used directly with ready-made services.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.login;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.SystemPreferencesService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class LoginPageVM_Factory implements Factory<LoginPageVM> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<MBassador<Event<?>>> eventBusProvider;

  private final Provider<SystemPreferencesService> systemPreferencesServiceProvider;

  /**
   * No provider is called here and none is checked for null. A null provider fails with
   * NullPointerException only when get() runs.
   */
  public LoginPageVM_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<MBassador<Event<?>>> eventBusProvider,
      Provider<SystemPreferencesService> systemPreferencesServiceProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.systemPreferencesServiceProvider = systemPreferencesServiceProvider;
  }

  @Override
  public LoginPageVM get() {
    // Every call yields a fresh LoginPageVM. Whether the services inside it are shared instances
    // is decided by each provider's binding.
    return newLoginPageVM(
        configurationManagerProvider.get(),
        authenticationServiceProvider.get(),
        eventBusProvider.get(),
        systemPreferencesServiceProvider.get());
  }

  public static LoginPageVM_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<MBassador<Event<?>>> eventBusProvider,
      Provider<SystemPreferencesService> systemPreferencesServiceProvider) {
    // Same parameter order as the constructor; create only makes the factory reachable through a
    // static method.
    return new LoginPageVM_Factory(configurationManagerProvider, authenticationServiceProvider,
        eventBusProvider, systemPreferencesServiceProvider);
  }

  public static LoginPageVM newLoginPageVM(
      ConfigurationManager configurationManager,
      AuthenticationService authenticationService,
      MBassador<Event<?>> eventBus,
      SystemPreferencesService systemPreferencesService) {
    return new LoginPageVM(
        configurationManager, authenticationService, eventBus, systemPreferencesService);
  }
}
