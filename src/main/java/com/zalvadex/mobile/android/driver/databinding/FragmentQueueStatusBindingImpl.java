/*
 * Binds the queue status screen's inflated views and writes one fixed string into a text view. The
 * public constructor maps the layout into a seven-slot array, with slot 0 as the ConstraintLayout
 * root and slot 1 as the time view. The private constructor casts each slot and passes it to the
 * parent in the parent's parameter order. invalidateAll sets the only dirty bit, 0x1, and requests
 * a rebind. The next executeBindings pass takes the flags and writes the cancel string. No
 * variables or observed fields exist, so nothing else sets a bit and later passes write nothing.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.TextViewBinding;

public class FragmentQueueStatusBindingImpl extends FragmentQueueStatusBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns slots 2 to 6 by view id; the root and the time view fill slots 0 and 1 instead.
     */
    private static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.queue_join_icon, 2);
        viewIndexes.put(R.id.queue_status_description_1, 3);
        viewIndexes.put(R.id.queue_status_description_2, 4);
        viewIndexes.put(R.id.queue_status_description_3, 5);
        viewIndexes.put(R.id.queue_status_stay_in_queue, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * the flags to 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentQueueStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes));
    }

    private FragmentQueueStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (android.widget.ImageView) bindings[2]
                        , (android.widget.TextView) bindings[3]
                        , (android.widget.TextView) bindings[4]
                        , (android.widget.TextView) bindings[1]
                        , (android.widget.TextView) bindings[5]
                        , (android.widget.Button) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the mapping step read from the root and the time view.
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, because there is no variable here to
        // hold it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-invalidate bit exists, so the text is written after invalidateAll and
        // skipped on any other pass.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBinding.setTextValue(this.timeView, this.timeView.getResources().getString(R.string.queue_status_cancel));
        }
    }
}
