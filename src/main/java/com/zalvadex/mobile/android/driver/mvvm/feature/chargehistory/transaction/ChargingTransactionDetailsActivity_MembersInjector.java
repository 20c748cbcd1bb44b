/*
 * Fills the view-model factory field of a ChargingTransactionDetailsActivity from a Dagger
 * provider. injectMembers asks the provider for a value on each call and hands it to the static
 * setter, which writes the field directly, so that field cannot be private.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargingTransactionDetailsActivity_MembersInjector implements MembersInjector<ChargingTransactionDetailsActivity> {
  @Override
  public void injectMembers(ChargingTransactionDetailsActivity instance) {
    injectViewModelFactory(instance, vmFactoryProvider.get());
  }

  private final Provider<ViewModelFactory> vmFactoryProvider;

  public ChargingTransactionDetailsActivity_MembersInjector(Provider<ViewModelFactory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static, so a caller can set the field without building an injector. There is no null check, so
   * a null factory is stored as given.
   */
  public static void injectViewModelFactory(
      ChargingTransactionDetailsActivity chargingTransactionDetailsActivity,
      ViewModelFactory viewModelFactory) {
    chargingTransactionDetailsActivity.viewModelFactory = viewModelFactory;
  }
}
