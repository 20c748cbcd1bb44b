/*
 * Builds the charge history header binding by mapping ten view ids to array slots in one pass over
 * the inflated tree. It passes the views to the base class, including a material TextView and a
 * plain View. The only state is a dirty flag, guarded by synchronized blocks. The flag is set to 1
 * at construction and in invalidateAll, cleared by executeBindings, and reported by
 * hasPendingBindings.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.usagegraph.UsageHistoryGraph;

public class ItemChargeTransactionHistoryHeaderBindingImpl
        extends ItemChargeTransactionHistoryHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // View ids and their index in the bindings array
    static {
        // Slots 1 to 10 in listed order. Slot 0 is the root LinearLayout.
        viewIdMap.put(R.id.total_container, 1);
        viewIdMap.put(R.id.total_title_tv, 2);
        viewIdMap.put(R.id.total_energy_container, 3);
        viewIdMap.put(R.id.total_duration_container, 4);
        viewIdMap.put(R.id.total_cost_container, 5);
        // Layout_center keeps its capitalized id as declared. It fills slot 6 and becomes
        // centerLayout.
        viewIdMap.put(R.id.Layout_center, 6);
        viewIdMap.put(R.id.total_energy_tv, 7);
        viewIdMap.put(R.id.total_duration_tv, 8);
        viewIdMap.put(R.id.total_cost_tv, 9);
        viewIdMap.put(R.id.usage_history_graph, 10);
    }

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ItemChargeTransactionHistoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root and ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private ItemChargeTransactionHistoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the material TextView and slot 6 only to View. The rest follow
        // viewIdMap; for example, slot 9, total_cost_tv, becomes totalCostText.
        super(bindingComponent, root, 0, (View) bindings[6], (LinearLayout) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[9], (LinearLayout) bindings[4], (TextView) bindings[8], (LinearLayout) bindings[3], (TextView) bindings[7], (com.rey.material.widget.TextView) bindings[2], (UsageHistoryGraph) bindings[10]);
        // Starts with all bits set; invalidateAll below replaces the value with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Cleared before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values to compute, so resetting the flag finishes the pass.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            boolean pending = (this.dirtyFlags != 0L) ? true : false;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings reads with.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
