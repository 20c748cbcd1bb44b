/*
 * Binds the CustomerCarService interface by asking VehicleModule to turn a CustomerCarServiceImpl
 * into that interface type. Each get call resolves the implementation provider, then passes it and
 * the stored module to the static method, which throws through checkNotNullFromProvides rather
 * than returning null. create and the constructor only store references, so no provider is touched
 * until the first get.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.driver.core.service.CustomerCarService;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleModule_ProvideCustomerCarServiceFactory implements Factory<CustomerCarService> {
  private final VehicleModule module;

  private final Provider<CustomerCarServiceImpl> customerCarServiceImplProvider;

  public VehicleModule_ProvideCustomerCarServiceFactory(VehicleModule module,
      Provider<CustomerCarServiceImpl> customerCarServiceImplProvider) {
    this.module = module;
    this.customerCarServiceImplProvider = customerCarServiceImplProvider;
  }

  @Override
  public CustomerCarService get() {
    return provideCustomerCarService(module, customerCarServiceImplProvider.get());
  }

  public static VehicleModule_ProvideCustomerCarServiceFactory create(VehicleModule module,
      Provider<CustomerCarServiceImpl> customerCarServiceImplProvider) {
    return new VehicleModule_ProvideCustomerCarServiceFactory(module, customerCarServiceImplProvider);
  }

  public static CustomerCarService provideCustomerCarService(VehicleModule instance,
      CustomerCarServiceImpl customerCarServiceImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerCarService(customerCarServiceImpl));
  }
}
