/*
 * Contract for loading the charge transactions in a date range, optionally filtered to one
 * customer, with the result delivered through a callback.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

import com.zalvadex.mobile.core.model.api.station.StationChargeTransactionGridListViewDto
import com.zalvadex.mobile.core.service.ApiCallback
import java.util.Date

interface ChargeHistoryService {
    fun fetchTransactions(fromDate: Date,
                          toDate: Date,
                          filterCustomerDetailId: Long?,
                          apiCallback: ApiCallback<List<StationChargeTransactionGridListViewDto>>)
}
