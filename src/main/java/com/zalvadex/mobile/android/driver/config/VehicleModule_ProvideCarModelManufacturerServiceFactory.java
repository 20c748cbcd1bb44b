/*
 * Binds the CarModelManufacturerService interface to whatever VehicleModule builds from a
 * CarModelManufacturerServiceImpl. get resolves the implementation provider and passes it with the
 * stored module to the static method. The result goes through checkNotNullFromProvides, so a null
 * from the module throws instead of being returned. This class adds no caching of its own.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.driver.core.service.CarModelManufacturerService;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleModule_ProvideCarModelManufacturerServiceFactory implements Factory<CarModelManufacturerService> {
  private final VehicleModule module;

  /**
   * Resolved again on each get call, before the module is invoked.
   */
  private final Provider<CarModelManufacturerServiceImpl> carModelManufacturerServiceProvider;

  public VehicleModule_ProvideCarModelManufacturerServiceFactory(VehicleModule module,
      Provider<CarModelManufacturerServiceImpl> carModelManufacturerServiceProvider) {
    this.module = module;
    this.carModelManufacturerServiceProvider = carModelManufacturerServiceProvider;
  }

  @Override
  public CarModelManufacturerService get() {
    return provideCarModelManufacturerService(module, carModelManufacturerServiceProvider.get());
  }

  public static VehicleModule_ProvideCarModelManufacturerServiceFactory create(VehicleModule module,
      Provider<CarModelManufacturerServiceImpl> carModelManufacturerServiceProvider) {
    return new VehicleModule_ProvideCarModelManufacturerServiceFactory(module, carModelManufacturerServiceProvider);
  }

  public static CarModelManufacturerService provideCarModelManufacturerService(
      VehicleModule instance, CarModelManufacturerServiceImpl carModelManufacturerService) {
    return Preconditions.checkNotNullFromProvides(instance.provideCarModelManufacturerService(carModelManufacturerService));
  }
}
