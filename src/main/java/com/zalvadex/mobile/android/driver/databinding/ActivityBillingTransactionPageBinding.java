/*
 * Declares typed handles for the billing transaction page: a content frame, a detail view and its
 * layout, a RecyclerView list, an empty state with its own text, a check box and a footer with
 * text. It also has a protected slot for BillingTransactionVM. The constructor takes views already
 * resolved, stores each in a public final field and passes the binding component, root and local
 * field count to ViewDataBinding. TextView and CheckBox here come from the com.rey.material
 * widgets, not from android.widget, so any casts a subclass makes must match those types.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM;
import com.zalvadex.mobile.android.driver.view.BillingTransactionDetailsView;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.TextView;

public abstract class ActivityBillingTransactionPageBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;

    public final BillingTransactionDetailsView detailsView;

    public final LinearLayout detailsLayout;

    public final RecyclerView transactionList;

    public final LinearLayout emptyLayout;

    public final TextView emptyTextView;

    public final CheckBox checkBox;

    public final LinearLayout footerLayout;

    public final TextView footerTextView;

    /**
     * Protected so a subclass can assign it; this class itself leaves it null.
     */
    protected BillingTransactionVM mViewModel;

    protected ActivityBillingTransactionPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    FrameLayout contentFrame, BillingTransactionDetailsView detailsView, LinearLayout detailsLayout, RecyclerView transactionList, LinearLayout emptyLayout, TextView emptyTextView, CheckBox checkBox, LinearLayout footerLayout, TextView footerTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.detailsView = detailsView;
        this.detailsLayout = detailsLayout;
        this.transactionList = transactionList;
        this.emptyLayout = emptyLayout;
        this.emptyTextView = emptyTextView;
        this.checkBox = checkBox;
        this.footerLayout = footerLayout;
        this.footerTextView = footerTextView;
    }

}
