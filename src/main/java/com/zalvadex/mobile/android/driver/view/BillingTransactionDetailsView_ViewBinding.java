/*
 * Fills the annotated fields of BillingTransactionDetailsView by id when ButterKnife.bind runs,
 * and clears them on unbind. Each lookup is required, so a layout that lacks one of the ids, or
 * holds a different view type, fails at bind time.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class BillingTransactionDetailsView_ViewBinding implements Unbinder {
    private BillingTransactionDetailsView target;

    public BillingTransactionDetailsView_ViewBinding(BillingTransactionDetailsView target) {
        // The view is its own layout root, so it serves as both the target and the source of the
        // lookups.
        this(target, target);
    }

    public BillingTransactionDetailsView_ViewBinding(BillingTransactionDetailsView target, View source) {
        this.target = target;

        target.amount = Utils.findRequiredViewAsType(source, R.id.view_transaction_details_amount, "field 'amount'", TitledTextCellView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.view_transaction_details_date, "field 'date'", TitledTextCellView.class);
        target.detailLines = Utils.findRequiredViewAsType(source, R.id.view_transaction_details_lines, "field 'detailLines'", RecyclerView.class);
        target.closeBtn = Utils.findRequiredView(source, R.id.view_transaction_details_close, "field 'closeBtn'");
    }

    @Override
    public void unbind() {
        BillingTransactionDetailsView target = this.target;
        // A second unbind throws, because the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amount = null;
        target.date = null;
        target.detailLines = null;
        target.closeBtn = null;
    }
}
