/*
 * Builds a query from the date range and an owner filter, sends it to the charge transactions API,
 * and reports back through the caller's ApiCallback. onStart is called first. Exactly one of
 * onSuccess or onError follows, depending on the response, and each is chained to onComplete, so
 * the caller always sees start, one outcome, and then completion.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

import com.zalvadex.mobile.core.client.StationChargeTransactionsApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.query.StationChargeTransactionQueryInfo
import com.zalvadex.mobile.core.model.api.station.StationChargeTransactionGridListViewDto
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.AuthenticationService
import retrofit2.Response
import java.util.Date
import javax.inject.Inject

class ChargeHistoryServiceImpl @Inject constructor(private val authService: AuthenticationService,
                                                   apiService: ApiService) : ChargeHistoryService {

    private val transactionsApi: StationChargeTransactionsApi = apiService.stationChargeTransactionsApi

    override fun fetchTransactions(fromDate: Date,
                                   toDate: Date,
                                   filterCustomerDetailId: Long?,
                                   apiCallback: ApiCallback<List<StationChargeTransactionGridListViewDto>>) {
        apiCallback.onStart()
        val criteria = StationChargeTransactionQueryInfo().apply {
            // An explicit customer detail id takes precedence. If there is none, the logged-in
            // member's id is used, and with neither the query has no owner filter.
            if (filterCustomerDetailId != null) {
                filterByCustomerDetailId = filterCustomerDetailId
            } else if (authService.isLoggedIn) {
                filterByMemberId = authService.loggedInCustomer.id
            }
            // The date range is always set, whichever owner filter applies.
            filterByStartedOnFrom = fromDate
            filterByStartedOnTo = toDate
        }

        transactionsApi.fetchChargeTransactions(criteria, object : ZalvadexCallback<ControllerResponse<List<StationChargeTransactionGridListViewDto>>>() {
            override fun success(response: ControllerResponse<List<StationChargeTransactionGridListViewDto>>?, retrofitResponse: Response<*>?) {
                // A response counts as success only when it is present and marked ok. Otherwise
                // the first error type is passed on, which is null when there was no response.
                if (response != null && response.isResponseOk) {
                    apiCallback.onSuccess(response.data).onComplete()
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull, null).onComplete()
                }
            }

            // Transport failures report an error with no error type and end with onComplete.
            override fun onFailure(t: Throwable?, response: Response<ControllerResponse<List<StationChargeTransactionGridListViewDto>>>?) {
                apiCallback.onError().onComplete()
            }
        })
    }

}
