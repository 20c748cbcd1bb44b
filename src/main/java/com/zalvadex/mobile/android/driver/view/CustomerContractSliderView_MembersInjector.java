/*
 * Fills the two injected fields of CustomerContractSliderView from providers. injectMembers asks
 * each provider for an instance on every call, then assigns the price factory first and the
 * service locator second. The static inject methods assign a value directly without a provider.
 * create is a factory that wraps the constructor.
 */
package com.zalvadex.mobile.android.driver.view;

import com.zalvadex.mobile.android.driver.factory.ContractPricesViewModelFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerContractSliderView_MembersInjector implements MembersInjector<CustomerContractSliderView> {
  private final Provider<ContractPricesViewModelFactory> pricesFactoryProvider;

  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  public CustomerContractSliderView_MembersInjector(Provider<ContractPricesViewModelFactory> pricesFactoryProvider, Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    this.pricesFactoryProvider = pricesFactoryProvider;
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
  }

  @Override
  public void injectMembers(CustomerContractSliderView instance) {
    // Each provider's get is called once per injected instance, so scoping of the returned objects
    // is decided by the providers.
    injectPricesFactory(instance, this.pricesFactoryProvider.get());
    injectApplicationServiceLocator(instance, this.applicationServiceLocatorProvider.get());
  }

  public static MembersInjector<CustomerContractSliderView> create(Provider<ContractPricesViewModelFactory> pricesFactoryProvider, Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
    return new CustomerContractSliderView_MembersInjector(pricesFactoryProvider, applicationServiceLocatorProvider);
  }

  /**
   * Writes the package-visible field directly, which is why this class shares the view's package.
   */
  public static void injectApplicationServiceLocator(CustomerContractSliderView instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectPricesFactory(CustomerContractSliderView instance, ContractPricesViewModelFactory pricesFactory) {
    instance.pricesFactory = pricesFactory;
  }
}
