/*
 * Assigns the configurationManager field of an already constructed NearestStationView from a
 * provider, by direct field assignment, so that field must stay visible to this package.
 */
package com.zalvadex.mobile.android.driver.view.neareststation;

import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearestStationView_MembersInjector implements MembersInjector<NearestStationView> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public NearestStationView_MembersInjector(
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static MembersInjector<NearestStationView> create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new NearestStationView_MembersInjector(configurationManagerProvider);
  }

  @Override
  public void injectMembers(NearestStationView instance) {
    // Resolves the provider on every call, so two injected views receive the same or different
    // managers depending on the provider's scope.
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  public static void injectConfigurationManager(NearestStationView instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
