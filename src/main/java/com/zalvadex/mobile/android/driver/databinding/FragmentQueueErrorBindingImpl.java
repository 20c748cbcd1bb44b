/*
 * Concrete binding for the queue error layout. It maps the four views and keeps the
 * ConstraintLayout root. It declares no variables and no observed fields, so a binding pass only
 * clears its dirty flag and never changes a view.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentQueueErrorBindingImpl extends FragmentQueueErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 3 in the bindings array are the icon, text and close button, found by id;
        // index 0 is the root.
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.queue_error_icon, 1);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.queue_error_text, 2);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.queue_error_close, 3);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;
    public FragmentQueueErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots are mapped: the root plus the three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentQueueErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no local fields, so no observable source is ever registered.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flag set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag used; it keeps hasPendingBindings true until the next pass
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
