/*
 * Builds VehiclePageVM for Dagger from providers of the configuration manager, authentication
 * service, customer car service and car model manufacturer service. create stores the four
 * providers, get resolves each one once per call, and newInstance passes the values positionally
 * to the view model constructor. This means each get returns a new view model.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.vehicle;

import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerCarService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehiclePageVM_Factory implements Factory<VehiclePageVM> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<CustomerCarService> customerCarServiceProvider;

  private final Provider<CarModelManufacturerService> carModelManufacturerServiceProvider;

  public VehiclePageVM_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<CustomerCarService> customerCarServiceProvider,
      Provider<CarModelManufacturerService> carModelManufacturerServiceProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.customerCarServiceProvider = customerCarServiceProvider;
    this.carModelManufacturerServiceProvider = carModelManufacturerServiceProvider;
  }

  @Override
  public VehiclePageVM get() {
    // Providers are resolved in constructor order: configuration, authentication, customer cars,
    // manufacturers. Each call asks every provider again, so any sharing depends on how the
    // providers are bound.
    return newInstance(configurationManagerProvider.get(), authenticationServiceProvider.get(), customerCarServiceProvider.get(), carModelManufacturerServiceProvider.get());
  }

  public static VehiclePageVM_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<CustomerCarService> customerCarServiceProvider,
      Provider<CarModelManufacturerService> carModelManufacturerServiceProvider) {
    return new VehiclePageVM_Factory(configurationManagerProvider, authenticationServiceProvider, customerCarServiceProvider, carModelManufacturerServiceProvider);
  }

  /**
   * The parameter order has to stay aligned with the VehiclePageVM constructor, because the
   * arguments are passed positionally.
   */
  public static VehiclePageVM newInstance(ConfigurationManager configurationManager,
      AuthenticationService authenticationService, CustomerCarService customerCarService,
      CarModelManufacturerService carModelManufacturerService) {
    return new VehiclePageVM(configurationManager, authenticationService, customerCarService, carModelManufacturerService);
  }
}
