/*
 * Holds typed references to the twelve views of a charge transaction history row. These are ten
 * titled text cells, one titled text cell with an icon for the card, and a details LinearLayout.
 * inflate supplies the library's default component to inflateWithComponent, which inflates
 * item_charge_transaction_history through ViewDataBinding.inflateInternal and casts the result to
 * this type. The subclass finds the views and passes them to the protected constructor.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.TitledTextCellView;
import com.zalvadex.mobile.android.driver.view.TitledTextIconCellView;

public abstract class ItemChargeTransactionHistoryBinding
        extends ViewDataBinding {
    /**
     * This is the only icon-variant cell. The subclass casts its slot to TitledTextIconCellView,
     * so a plain cell in that slot would fail at that cast.
     */
    public final TitledTextIconCellView cardCell;
    public final TitledTextCellView chargeDurationCell;
    public final TitledTextCellView chargeIdCell;
    public final TitledTextCellView chargerAddressCell;
    public final TitledTextCellView chargerNameCell;
    public final TitledTextCellView connectorCell;
    public final TitledTextCellView dateCell;
    public final TitledTextCellView initiatorCell;
    /**
     * Declared between initiatorCell and memberCell, which breaks alphabetical order. The
     * constructor keeps this same position, so callers must pass the container ninth.
     */
    public final LinearLayout transactionDetails;
    public final TitledTextCellView memberCell;
    public final TitledTextCellView planNameCell;
    public final TitledTextCellView powerCostCell;

    /**
     * Stores each argument as given. Ten arguments share the TitledTextCellView type, so the
     * caller's ordering alone decides which view fills which field.
     */
    protected ItemChargeTransactionHistoryBinding(Object bindingComponent, View root, int localFieldCount, TitledTextIconCellView cardCell, TitledTextCellView chargeDurationCell, TitledTextCellView chargeIdCell, TitledTextCellView chargerAddressCell, TitledTextCellView chargerNameCell, TitledTextCellView connectorCell, TitledTextCellView dateCell, TitledTextCellView initiatorCell, LinearLayout transactionDetails, TitledTextCellView memberCell, TitledTextCellView planNameCell, TitledTextCellView powerCostCell) {
        super(bindingComponent, root, localFieldCount);

        this.cardCell = cardCell;
        this.chargeDurationCell = chargeDurationCell;
        this.chargeIdCell = chargeIdCell;
        this.chargerAddressCell = chargerAddressCell;
        this.chargerNameCell = chargerNameCell;
        this.connectorCell = connectorCell;
        this.dateCell = dateCell;
        this.initiatorCell = initiatorCell;
        this.transactionDetails = transactionDetails;
        this.memberCell = memberCell;
        this.planNameCell = planNameCell;
        this.powerCostCell = powerCostCell;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component. Prefer this over inflateWithComponent.
     */
    public static ItemChargeTransactionHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the row is returned unattached, which is the form a list
        // adapter usually needs.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of inflate. The Object component is forwarded unchanged.
     */
    @Deprecated
    public static ItemChargeTransactionHistoryBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast holds only if the layout resource yields a binding of this type.
        return (ItemChargeTransactionHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_charge_transaction_history, parent, attachToParent, component);
    }
}
