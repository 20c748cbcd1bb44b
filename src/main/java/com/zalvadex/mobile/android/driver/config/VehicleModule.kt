/*
 * Binds the car-model-manufacturer and customer-car service interfaces to their implementations.
 * Dagger builds each implementation through constructor injection, and the @Singleton providers
 * make every consumer share one instance per component.
 */
package com.zalvadex.mobile.android.driver.config

import com.zalvadex.mobile.driver.core.service.CarModelManufacturerService
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceImpl
import com.zalvadex.mobile.driver.core.service.CustomerCarService
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class VehicleModule {

  @Singleton
  @Provides
  fun provideCarModelManufacturerService(carModelManufacturerService: CarModelManufacturerServiceImpl): CarModelManufacturerService {
    return carModelManufacturerService
  }

  @Provides
  @Singleton
  fun provideCustomerCarService(customerCarServiceImpl: CustomerCarServiceImpl): CustomerCarService {
    return customerCarServiceImpl
  }
}
