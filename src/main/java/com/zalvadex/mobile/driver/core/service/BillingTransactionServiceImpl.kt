/*
 * Fetches the customer's billing transactions and the line items of a single transaction through
 * the billing transactions API, relaying each outcome to an ApiCallback. Both methods call onStart
 * before the request. From the asynchronous callback they then report either success or error,
 * followed by onComplete. A response counts as success only when isResponseOk() is true. A null or
 * non-ok response passes on its first error type, and a transport failure sends a bare onError.
 */
package com.zalvadex.mobile.driver.core.service

import com.zalvadex.mobile.core.client.BillingTransactionsApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto
import com.zalvadex.mobile.core.model.api.query.BillingTransactionQueryInfo
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import retrofit2.Response
import java.util.Date
import javax.inject.Inject

class BillingTransactionServiceImpl @Inject constructor(val apiService: ApiService) : BillingTransactionService {

    /**
     * Looked up once at construction and reused by both methods.
     */
    private val billingTransactionsApi: BillingTransactionsApi = apiService.billingTransactionsApi

    override fun findBillingTransactionsLineItemByBillingTransactionId(transaction: BillingTransactionCustomerGridListViewDto, apiCallback: ApiCallback<Pair<BillingTransactionCustomerGridListViewDto, List<BillingTransactionsLineItemDto>>>) {
        apiCallback.onStart()
        billingTransactionsApi.findLineItemsByTransactionId(transaction.id, object : ZalvadexCallback<ControllerResponse<List<BillingTransactionsLineItemDto>>>() {
            override fun success(response: ControllerResponse<List<BillingTransactionsLineItemDto>>?, httpResponse: Response<*>?) {
                if (response?.isResponseOk() == true) {
                    // The transaction is paired with its items so the receiver knows which row
                    // they belong to, and null data becomes an empty list.
                    apiCallback.onSuccess(transaction to (response.data ?: emptyList())).onComplete()
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull, null).onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<List<BillingTransactionsLineItemDto>>>?) {
                // The exception and raw response are dropped, so the callback gets no error type.
                apiCallback.onError().onComplete()
            }

        })

    }

    override fun findBillingTransactionsOfCustomer(createdOnFrom: Date, createdOnTo: Date, hasInvoice: Boolean, apiCallback: ApiCallback<List<BillingTransactionCustomerGridListViewDto>>) {
        apiCallback.onStart()
        val queryInfo = BillingTransactionQueryInfo()
        // The invoice filter is set only when requested; false leaves the field at the query
        // object's default instead of setting it to false.
        if (hasInvoice) {
            queryInfo.filterByHasInvoice = true
        }
        queryInfo.filterByCreatedOnFrom = createdOnFrom
        queryInfo.filterByCreatedOnTo = createdOnTo
        billingTransactionsApi.findBillingTransactionsByQuery(queryInfo, object : ZalvadexCallback<ControllerResponse<List<BillingTransactionCustomerGridListViewDto>>>() {

            override fun success(response: ControllerResponse<List<BillingTransactionCustomerGridListViewDto>>?, httpResponse: Response<*>?) {
                if (response?.isResponseOk() == true) {
                    // Unlike the line-item call, data is passed through as is and may be null.
                    apiCallback.onSuccess(response.data).onComplete()
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull, null).onComplete()
                }
            }

            override fun onFailure(e: Throwable?, response: Response<ControllerResponse<List<BillingTransactionCustomerGridListViewDto>>>?) {
                apiCallback.onError().onComplete()
            }

        })
    }
}
