/*
 * Injects three fields of a NotificationsPageActivity from stored providers: viewModelFactory,
 * configurationManager and apiService. injectMembers fills all three in one pass. Each static
 * inject method writes just one field from a value passed in, for callers that already hold that
 * dependency.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.notifications;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsPageActivity_MembersInjector implements MembersInjector<NotificationsPageActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public NotificationsPageActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(NotificationsPageActivity instance) {
    // The providers are queried in field order on each call. If one throws, the fields after it
    // are left unassigned while the earlier fields keep their new values.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.configurationManager = configurationManagerProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectViewModelFactory(
      NotificationsPageActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes only configurationManager and leaves the other two fields as they were.
   */
  public static void injectConfigurationManager(
      NotificationsPageActivity instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectApiService(
      NotificationsPageActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
