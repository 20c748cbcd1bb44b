/*
 * Builds AboutPageVM instances for dependency injection from two providers, one for the
 * configuration manager and one for the service-provider manager. The constructor and create()
 * only store the providers, so nothing is resolved until get() runs. get() asks each provider for
 * a value and passes both to newInstance, which calls the view model's constructor, so every get()
 * yields a new view model.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.about;

import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPageVM_Factory implements Factory<AboutPageVM> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  public AboutPageVM_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
  }

  @Override
  public AboutPageVM get() {
    return newInstance(configurationManagerProvider.get(), serviceProviderManagerProvider.get());
  }

  public static AboutPageVM_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider) {
    return new AboutPageVM_Factory(configurationManagerProvider, serviceProviderManagerProvider);
  }

  /**
   * Builds directly from services already at hand, skipping the providers.
   */
  public static AboutPageVM newInstance(ConfigurationManager configurationManager,
      ServiceProviderManager serviceProviderManager) {
    return new AboutPageVM(configurationManager, serviceProviderManager);
  }
}
