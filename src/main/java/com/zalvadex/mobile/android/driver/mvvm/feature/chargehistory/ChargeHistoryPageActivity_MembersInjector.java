/*
 * Assigns a ChargeHistoryPageActivity's recycler adapter and view-model factory. Each has its own
 * static method that writes one field directly. The calls may come in any order, but before the
 * activity uses those fields.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;

import dagger.MembersInjector;

public final class ChargeHistoryPageActivity_MembersInjector
    implements MembersInjector<ChargeHistoryPageActivity> {
  @Override
  public void injectMembers(ChargeHistoryPageActivity instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectRecyclerAdapter(ChargeHistoryPageActivity instance,
      ChargeHistoryRecyclerAdapter recyclerAdapter) {
    instance.chargeHistoryRecyclerAdapter = recyclerAdapter;
  }

  public static void injectViewModelFactory(ChargeHistoryPageActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
