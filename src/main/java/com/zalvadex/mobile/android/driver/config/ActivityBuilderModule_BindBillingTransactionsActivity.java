/*
 * Declares the Dagger Android binding that gives BillingTransactionPageActivity its own
 * activity-scoped injector subcomponent.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionPageActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_BindBillingTransactionsActivity {
  private ActivityBuilderModule_BindBillingTransactionsActivity() {
  }

  /**
   * The parameter and return type pair this subcomponent's Factory with AndroidInjector.Factory,
   * the type by which an activity's injector is looked up.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BillingTransactionPageActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface BillingTransactionPageActivitySubcomponent extends AndroidInjector<BillingTransactionPageActivity> {
    @Override
    void inject(BillingTransactionPageActivity instance);

    interface Factory extends AndroidInjector.Factory<BillingTransactionPageActivity> {
      @Override
      AndroidInjector<BillingTransactionPageActivity> create(BillingTransactionPageActivity instance);
    }
  }
}
