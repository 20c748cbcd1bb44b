/*
 * Concrete binding for the queue site socket item layout that only looks views up. It maps nine
 * ids plus the root into the base-class fields. The layout has no variables or expressions, so the
 * dirty-flag cycle runs but has nothing to update.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import com.zalvadex.mobile.android.afcon.driver.R;

public class QueueSiteSocketItemViewBindingImpl extends QueueSiteSocketItemViewBinding  {

    // region properties
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 9 are found by id. Slot 0, the root ConstraintLayout, has no entry here and is
     * found by its binding tag.
     */
    private static final android.util.SparseIntArray viewIdsByIndex;
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // endregion

    static {
        viewIdsByIndex = new android.util.SparseIntArray();
        viewIdsByIndex.put(R.id.charger_name, 1);
        viewIdsByIndex.put(R.id.charger_address, 2);
        viewIdsByIndex.put(R.id.charger_distance, 3);
        viewIdsByIndex.put(R.id.charger_distance_unit, 4);
        viewIdsByIndex.put(R.id.site_socket_status, 5);
        viewIdsByIndex.put(R.id.site_socket_name, 6);
        viewIdsByIndex.put(R.id.site_socket_tesla, 7);
        viewIdsByIndex.put(R.id.site_socket_price, 8);
        viewIdsByIndex.put(R.id.site_socket_max_power, 9);
    }

    // region constructors
    public QueueSiteSocketItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at index 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsByIndex));
    }
    private QueueSiteSocketItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so
        // chargerAddress takes slot 2 and chargerName takes slot 1. A mismatch would cast or
        // assign the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single bit 0x1 and requests a pass. executeBindings only clears it, so
        // hasPendingBindings turns false after that pass.
        invalidateAll();
    }
    // endregion

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that invalidateAll uses; there are no views to
        // refresh.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
