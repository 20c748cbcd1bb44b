/*
 * Concrete binding for the station socket item cell that only resolves views. Ten slots are filled
 * from the layout and handed to the base-class fields. The dirty-flag cycle runs but updates
 * nothing, because the layout has no variables.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import com.zalvadex.mobile.android.afcon.driver.R;

public class StationSocketItemCellBindingImpl extends StationSocketItemCellBinding  {

    // region properties
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 9 are found by id. Slot 0, the root LinearLayout, is found by its binding tag
     * instead.
     */
    private static final android.util.SparseIntArray viewIdsByIndex;
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    // endregion

    static {
        viewIdsByIndex = new android.util.SparseIntArray();
        viewIdsByIndex.put(R.id.socket_status_iv, 1);
        viewIdsByIndex.put(R.id.charging_speed_iv, 2);
        viewIdsByIndex.put(R.id.socket_name_tv, 3);
        viewIdsByIndex.put(R.id.has_tesla_adapter_tv, 4);
        viewIdsByIndex.put(R.id.status_tv, 5);
        viewIdsByIndex.put(R.id.session_tv, 6);
        viewIdsByIndex.put(R.id.max_power_tv, 7);
        viewIdsByIndex.put(R.id.hourly_rate_container, 8);
        viewIdsByIndex.put(R.id.hourly_rate_tv, 9);
    }

    // region constructors
    public StationSocketItemCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsByIndex));
    }
    private StationSocketItemCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so chargingSpeedIcon takes slot 2 and
        // socketStatusIcon takes slot 1. A mismatch here would cast the wrong view type or assign
        // the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the binding marker once lookup is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. The next executeBindings zeroes it, and after that
                // hasPendingBindings returns false.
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
        // There is nothing to bind, so the pass just clears the flags under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
