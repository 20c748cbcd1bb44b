/*
 * Builds the user-requested event row binding by mapping four ids to slots in one pass over the
 * inflated tree, then passes the views to the base class in its own order. No variables are bound,
 * so the state is a synchronized dirty flag. The flag is set to 1 at construction and by
 * invalidateAll, cleared by executeBindings, and checked by hasPendingBindings.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public class ItemUserRequestedEventBindingImpl
        extends ItemUserRequestedEventBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // View ids and their index in the bindings array
    static {
        // Slots 1 to 4 follow these lines. Slot 0 is the root LinearLayout.
        viewIdMap.put(R.id.user_requested_event_item_cell_event_text, 1);
        viewIdMap.put(R.id.user_requested_event_item_cell_email, 2);
        viewIdMap.put(R.id.user_requested_event_item_cell_sms, 3);
        viewIdMap.put(R.id.user_requested_event_item_cell_cell, 4);
    }

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ItemUserRequestedEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ItemUserRequestedEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is cell, email, text, sms. For example, cellIcon takes slot 4
        // (user_requested_event_item_cell_cell) and eventText takes slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        // All bits start set, then invalidateAll below changes the value to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because localFieldCount is 0, so no fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since no view values are computed.
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps no value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with the writers, so the long is never seen half-written.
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
            // Written under the lock, then a rebind is requested once the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
