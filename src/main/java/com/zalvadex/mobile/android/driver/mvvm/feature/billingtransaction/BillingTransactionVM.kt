/*
 * Backs a billing transactions screen. It holds the date range, the visibility flags, the fetched
 * transaction list and a details holder as LiveData for the view to observe. onCreate starts one
 * fetch of the list through BillingTransactionService, and each callback writes its result back
 * into these fields. loadLineItems fetches the line items for one transaction into detailsField.
 * Both fetches send the consent error to error and any other failure to messageId.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.driver.core.service.BillingTransactionService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager

import java.util.Date

import javax.inject.Inject

class BillingTransactionVM @Inject constructor(
    val configManager: ConfigurationManager,
    private val billingTransactionService: BillingTransactionService
) : ActivityVM() {

    /**
     * The range ends at the end of the current local day.
     */
    val toDate = KotlinLiveData<Date>(DateUtil.endOfDayLocal(Date()).time)
    /**
     * The start comes from toDate's value, so the default range opens in the same month in which
     * it ends.
     */
    val fromDate = KotlinLiveData<Date>(DateUtil.startOfMonth(toDate.value))
    val loading = MutableLiveData(false)
    /**
     * The hint text is chosen from the configuration flag once, when the view model is built.
     */
    val errorMessage = MutableLiveData(if (configManager.isShowInvoicesWithTransactions())
        R.string.activity_billing_transaction_invoice_only
    else R.string.activity_billing_transaction_statements_only)

    val transactions = KotlinLiveData<List<BillingTransactionCustomerGridListViewDto>>(emptyList())
    val emptyViewVisibility = MutableLiveData(View.GONE)
    val listVisibility = MutableLiveData(View.GONE)

    val detailsField = BillingTransactionDetailsField()

    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?, intent: Intent?) {
        super.onCreate(savedInstanceState, intent)
        // Loads once per view model, so a recreated screen with a new view model fetches again.
        if (!initialized) {
            initialized = true
            loadTransactions()
        }
    }

    /**
     * Default arguments are read at each call, so a call without arguments uses the current range
     * values and takes refresh from loading.
     */
    fun loadTransactions(
        fromDate: Date = this.fromDate.value,
        toDate: Date = this.toDate.value,
        refresh: Boolean = loading.value.isTrue
    ) {
        billingTransactionService.findBillingTransactionsOfCustomer(
            fromDate,
            toDate,
            refresh,
            VMApiCallback<List<BillingTransactionCustomerGridListViewDto>>()
                .progress {
                    // Progress goes to the inherited loadingState, not to the loading field
                    // declared above.
                    loadingState.value = true
                }
                .complete {
                    loadingState.value = false
                }
                .success {
                    // A null result and an empty result both show the empty view and hide the
                    // list; any other result does the reverse.
                    if (it.isNullOrEmpty()) {
                        emptyViewVisibility.value = View.VISIBLE
                        listVisibility.value = View.GONE
                    } else {
                        emptyViewVisibility.value = View.GONE
                        listVisibility.value = View.VISIBLE
                    }

                    // A null result is stored as an empty list, so observers of transactions get a
                    // non-null list.
                    transactions.value = it ?: emptyList()
                }
                .error { type: ErrorType?, _ ->
                    if (type == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) error.value = type
                    else messageId.value = R.string.billing_transaction_fetch_error
                })
    }

    fun loadLineItems(billingTransaction: BillingTransactionCustomerGridListViewDto) {
        // The service takes the whole transaction object, and success returns it paired with its
        // line items.
        billingTransactionService.findBillingTransactionsLineItemByBillingTransactionId(
            billingTransaction,
            VMApiCallback<Pair<BillingTransactionCustomerGridListViewDto, List<BillingTransactionsLineItemDto>>>()
                .progress {
                    loadingState.value = true
                }
                .complete {
                    loadingState.value = false
                }
                .success {
                    detailsField.transactionDetails.value = it
                    // pageSize is set to 0 each time new details arrive.
                    detailsField.pageSize.value = 0
                }
                .error { type: ErrorType?, _ ->
                    if (type == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) error.value = type
                    else messageId.value = R.string.billing_transaction_details_error
                })
    }
}
