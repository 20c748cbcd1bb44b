/*
 * Builds BillingTransactionVM instances from two providers, one for the configuration manager and
 * one for the billing transaction service. The constructor and create() only keep the providers.
 * get() resolves both at call time and hands them to newInstance, which invokes the view model's
 * constructor, so every get() yields a fresh view model.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction;

import com.zalvadex.mobile.driver.core.service.BillingTransactionService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingTransactionVM_Factory implements Factory<BillingTransactionVM> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<BillingTransactionService> billingTransactionServiceProvider;

  public BillingTransactionVM_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<BillingTransactionService> billingTransactionServiceProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.billingTransactionServiceProvider = billingTransactionServiceProvider;
  }

  @Override
  public BillingTransactionVM get() {
    // Arguments go in constructor order, configuration manager first; the two types differ, so
    // swapping them would not compile.
    return newInstance(configurationManagerProvider.get(), billingTransactionServiceProvider.get());
  }

  public static BillingTransactionVM_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<BillingTransactionService> billingTransactionServiceProvider) {
    return new BillingTransactionVM_Factory(
        configurationManagerProvider, billingTransactionServiceProvider);
  }

  public static BillingTransactionVM newInstance(
      ConfigurationManager configurationManager,
      BillingTransactionService billingTransactionService) {
    return new BillingTransactionVM(configurationManager, billingTransactionService);
  }
}
