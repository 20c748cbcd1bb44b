/*
 * Creates the charge history row binding by scanning an inflated tree once for twelve ids. It
 * hands the views to the base class in the base class's argument order. With no variables or
 * expressions to apply, its state is a single synchronized dirty flag. The flag is set to 1 by
 * construction and invalidateAll, cleared by executeBindings, and tested by hasPendingBindings.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.TitledTextCellView;
import com.zalvadex.mobile.android.driver.view.TitledTextIconCellView;

public class ItemChargeTransactionHistoryBindingImpl
        extends ItemChargeTransactionHistoryBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // View ids and their index in the bindings array
    static {
        // Slots 1 to 12 follow the order of these lines. Slot 0 holds the root LinearLayout.
        viewIdMap.put(R.id.charge_id_tv, 1);
        viewIdMap.put(R.id.member_ttcv, 2);
        viewIdMap.put(R.id.connector_ttcv, 3);
        viewIdMap.put(R.id.charger_address_ttcv, 4);
        viewIdMap.put(R.id.date_ttcv, 5);
        viewIdMap.put(R.id.charge_duration_ttcv, 6);
        viewIdMap.put(R.id.charger_name_ttcv, 7);
        viewIdMap.put(R.id.initiator_ttcv, 8);
        viewIdMap.put(R.id.card_ttcv, 9);
        viewIdMap.put(R.id.power_cost_ttcv, 10);
        viewIdMap.put(R.id.plan_name_ttcv, 11);
        viewIdMap.put(R.id.item_transaction_details, 12);
    }

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ItemChargeTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private ItemChargeTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to constructor positions. For example, slot 9 (card_ttcv) goes to cardCell,
        // slot 1 (charge_id_tv) to chargeIdCell, and slot 12 (item_transaction_details) to
        // transactionDetails. Reordering viewIdMap without updating this line would attach views
        // to the wrong fields.
        super(bindingComponent, root, 0, (TitledTextIconCellView) bindings[9], (TitledTextCellView) bindings[6], (TitledTextCellView) bindings[1], (TitledTextCellView) bindings[4], (TitledTextCellView) bindings[7], (TitledTextCellView) bindings[3], (TitledTextCellView) bindings[5], (TitledTextCellView) bindings[8], (LinearLayout) bindings[12], (TitledTextCellView) bindings[2], (TitledTextCellView) bindings[11], (TitledTextCellView) bindings[10]);
        // All bits start set, and invalidateAll replaces this with 1. Either way a rebind is
        // pending after construction.
        this.dirtyFlags = -1L;
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The tag is cleared first so that setRootTag can record this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since localFieldCount is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the rebind, because no view values are computed.
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and discards the value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with executeBindings and invalidateAll, so the long is
            // seen whole.
            long flags = this.dirtyFlags;
            boolean pending = false;
            if (flags != 0)
            {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the monitor is released.
        requestRebind();
    }
}
