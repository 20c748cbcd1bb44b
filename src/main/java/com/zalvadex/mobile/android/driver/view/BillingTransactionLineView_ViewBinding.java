/*
 * Fills the name, the nested detail list and the divider of BillingTransactionLineView from the
 * given item view when ButterKnife.bind runs, and clears them on unbind. Each lookup is required,
 * so a row layout that lacks an id or holds the wrong view type fails at bind time; a second
 * unbind throws.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class BillingTransactionLineView_ViewBinding implements Unbinder {
    private BillingTransactionLineView target;

    /**
     * The source is the row's item view passed to ButterKnife.bind, because the holder itself is
     * not a View.
     */
    public BillingTransactionLineView_ViewBinding(BillingTransactionLineView target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.view_transaction_details_line_name, "field 'name'", TextView.class);
        target.detailsRecycler = Utils.findRequiredViewAsType(source, R.id.view_transaction_details_line_details, "field 'detailsRecycler'", RecyclerView.class);
        target.divider = Utils.findRequiredView(source, R.id.view_transaction_divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        BillingTransactionLineView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.detailsRecycler = null;
        target.divider = null;
    }
}
