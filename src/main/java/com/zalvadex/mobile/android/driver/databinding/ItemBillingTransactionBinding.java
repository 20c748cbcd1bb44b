/*
 * Exposes the thirteen views of a billing transaction row as public final fields. These are eight
 * titled text cells for id, date, product, provider, plan, amount, balance and payment status,
 * plus the invoice views and a payment details button. Callers create the binding through inflate,
 * which passes the library's default component to inflateWithComponent. That method inflates
 * item_billing_transaction through ViewDataBinding.inflateInternal and casts the result. The
 * concrete subclass locates the views and supplies them to the protected constructor.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.TitledTextCellView;

public abstract class ItemBillingTransactionBinding
        extends ViewDataBinding {
    /**
     * The cell fields are all TitledTextCellView, so the compiler cannot catch a mix-up between
     * them. Only the order of the subclass's casts decides which cell lands here.
     */
    public final TitledTextCellView amountCell;
    public final TitledTextCellView balanceCell;
    public final TitledTextCellView dateCell;
    public final TitledTextCellView idCell;
    public final RelativeLayout invoiceContainer;
    public final ImageView invoiceIcon;
    public final TextView invoiceTextButton;
    public final TextView invoiceTitle;
    public final LinearLayout paymentDetailsButton;
    public final TitledTextCellView paymentStatusCell;
    public final TitledTextCellView planCell;
    public final TitledTextCellView productCell;
    public final TitledTextCellView providerCell;

    /**
     * Arguments follow the alphabetical field order, from amountCell to providerCell, rather than
     * the order of the layout. The subclass reorders its bindings array to fit, so adding a view
     * means changing both classes in step.
     */
    protected ItemBillingTransactionBinding(Object bindingComponent, View root, int localFieldCount, TitledTextCellView amountCell, TitledTextCellView balanceCell, TitledTextCellView dateCell, TitledTextCellView idCell, RelativeLayout invoiceContainer, ImageView invoiceIcon, TextView invoiceTextButton, TextView invoiceTitle, LinearLayout paymentDetailsButton, TitledTextCellView paymentStatusCell, TitledTextCellView planCell, TitledTextCellView productCell, TitledTextCellView providerCell) {
        super(bindingComponent, root, localFieldCount);
        this.amountCell = amountCell;
        this.balanceCell = balanceCell;
        this.dateCell = dateCell;
        this.idCell = idCell;
        this.invoiceContainer = invoiceContainer;
        this.invoiceIcon = invoiceIcon;
        this.invoiceTextButton = invoiceTextButton;
        this.invoiceTitle = invoiceTitle;
        this.paymentDetailsButton = paymentDetailsButton;
        this.paymentStatusCell = paymentStatusCell;
        this.planCell = planCell;
        this.productCell = productCell;
        this.providerCell = providerCell;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component, so callers never pass one themselves.
     */
    public static ItemBillingTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to parent. When it is false,
        // parent is still used for layout params.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of inflate. The component arrives typed as Object and goes straight on
     * to inflateInternal.
     */
    @Deprecated
    public static ItemBillingTransactionBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast succeeds only if the layout resource yields a binding of this type; otherwise
        // it throws ClassCastException.
        return (ItemBillingTransactionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_billing_transaction, parent, attachToParent, component);
    }
}
