/*
 * Declares the activity-scoped subcomponent and factory through which ChargeHistoryPageActivity
 * gets its dependencies injected.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_BindChargeHistoryPage {
  private ActivityBuilderModule_BindChargeHistoryPage() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChargeHistoryPageActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface ChargeHistoryPageActivitySubcomponent extends AndroidInjector<ChargeHistoryPageActivity> {
    @Override
    void inject(ChargeHistoryPageActivity instance);

    interface Factory extends AndroidInjector.Factory<ChargeHistoryPageActivity> {
      @Override
      AndroidInjector<ChargeHistoryPageActivity> create(ChargeHistoryPageActivity instance);
    }
  }
}
