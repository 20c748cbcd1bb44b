/*
 * Supplies ChargingTransactionVM objects to Dagger from three providers: an Android Context, a
 * ChargingTransactionService and a CustomerBillingAccountService. The factory only holds the
 * providers and resolves none of them until get. get pulls one value from each provider and passes
 * them to newInstance in constructor order. create wraps the providers without touching them, so
 * wiring the graph builds no dependency yet.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction;

import android.content.Context;

import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargingTransactionVM_Factory implements Factory<ChargingTransactionVM> {
  private final Provider<Context> context;

  private final Provider<ChargingTransactionService> chargingTransactionService;

  private final Provider<CustomerBillingAccountService> customerBillingAccountService;

  public ChargingTransactionVM_Factory(Provider<Context> context,
      Provider<ChargingTransactionService> chargingTransactionService,
      Provider<CustomerBillingAccountService> customerBillingAccountService) {
    this.context = context;
    this.chargingTransactionService = chargingTransactionService;
    this.customerBillingAccountService = customerBillingAccountService;
  }

  @Override
  public ChargingTransactionVM get() {
    // Providers are read in the order context, service, billing account. Each get builds a new
    // view model, because newInstance always calls the constructor.
    return newInstance(context.get(), chargingTransactionService.get(), customerBillingAccountService.get());
  }

  public static ChargingTransactionVM_Factory create(Provider<Context> context,
      Provider<ChargingTransactionService> chargingTransactionService,
      Provider<CustomerBillingAccountService> customerBillingAccountService) {
    return new ChargingTransactionVM_Factory(context, chargingTransactionService, customerBillingAccountService);
  }

  /**
   * Arguments go straight to the constructor unchecked, so any null handling is left to
   * ChargingTransactionVM.
   */
  public static ChargingTransactionVM newInstance(Context context,
      ChargingTransactionService chargingTransactionService,
      CustomerBillingAccountService customerBillingAccountService) {
    return new ChargingTransactionVM(context, chargingTransactionService, customerBillingAccountService);
  }
}
