/*
 * Holds observable state for billing transaction details: a page size starting at 8 and one
 * transaction paired with its line items.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction

import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto

class BillingTransactionDetailsField {

    val pageSize = MutableLiveData<Int>(8)
    val transactionDetails = MutableLiveData<Pair<BillingTransactionCustomerGridListViewDto, List<BillingTransactionsLineItemDto>>>()
}
