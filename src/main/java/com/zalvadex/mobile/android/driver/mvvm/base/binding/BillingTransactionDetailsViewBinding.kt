/*
 * Binds a BillingTransactionDetailsView: a nullable pair of customer row and its line items is
 * unpacked into setLines, and visibility is made two-way. The view gets the binding's
 * InverseBindingListener, and when it calls onChange, binding reads visibility through
 * getViewVisibility and writes it back to the model.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.zalvadex.mobile.android.driver.view.BillingTransactionDetailsView
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto

object BillingTransactionDetailsViewBinding {

    @JvmStatic
    @InverseBindingAdapter(attribute = "visibility")
    fun getViewVisibility(view: BillingTransactionDetailsView) = view.visibility

    @JvmStatic
    @BindingAdapter("lines")
    fun bindLines(view: BillingTransactionDetailsView, pair: Pair<BillingTransactionCustomerGridListViewDto, List<BillingTransactionsLineItemDto>>?) {
        // A null pair leaves the view's current lines untouched.
        if (pair != null)
            view.setLines(pair.first, pair.second)
    }

    @JvmStatic
    @BindingAdapter(value = ["visibilityAttrChanged"])
    fun bindInverseListener(view: BillingTransactionDetailsView, listener: InverseBindingListener) {
        view.setInverseListener(listener)
    }
}
