/*
 * Declares the Dagger Android subcomponent that injects ChargingTransactionDetailsActivity, with a
 * factory keyed to that activity class.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionDetailsActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_BindChargingTransactionDetails {
  private ActivityBuilderModule_BindChargingTransactionDetails() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChargingTransactionDetailsActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface ChargingTransactionDetailsActivitySubcomponent extends AndroidInjector<ChargingTransactionDetailsActivity> {
    @Override
    void inject(ChargingTransactionDetailsActivity instance);

    /**
     * create takes the activity instance itself, so the subcomponent can bind it and then fill its
     * fields through inject.
     */
    interface Factory extends AndroidInjector.Factory<ChargingTransactionDetailsActivity> {
      @Override
      AndroidInjector<ChargingTransactionDetailsActivity> create(ChargingTransactionDetailsActivity instance);
    }
  }
}
