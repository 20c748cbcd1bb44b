/*
 * Assigns a BillingTransactionPageActivity's API service, transaction recycler adapter and
 * view-model factory. Each has its own static method that writes one field directly. The calls may
 * come in any order, but all must finish before the activity uses those fields.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.core.service.ApiService;

import dagger.MembersInjector;

public final class BillingTransactionPageActivity_MembersInjector
    implements MembersInjector<BillingTransactionPageActivity> {
  @Override
  public void injectMembers(BillingTransactionPageActivity instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectApiService(BillingTransactionPageActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * The adapter is stored in billingTransactionsRecyclerAdapter, not in a field named
   * recyclerAdapter.
   */
  public static void injectRecyclerAdapter(BillingTransactionPageActivity instance,
      BillingTransactionsRecyclerAdapter recyclerAdapter) {
    instance.billingTransactionsRecyclerAdapter = recyclerAdapter;
  }

  public static void injectViewModelFactory(BillingTransactionPageActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
