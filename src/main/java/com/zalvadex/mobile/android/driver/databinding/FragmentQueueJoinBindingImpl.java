/*
 * Concrete binding for the queue join layout. It maps six views, keeps the ScrollView root and
 * hands the other five to the parent. With no variables and no observed fields, executeBindings
 * only resets the dirty flag, so the views keep whatever the layout or calling code gives them.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentQueueJoinBindingImpl extends FragmentQueueJoinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 5 are the icon, title, text, connector type and socket list, found by id;
        // index 0 is the ScrollView root.
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.queue_join_icon, 1);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.queue_join_title, 2);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.queue_join_text, 3);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.queue_connector_type, 4);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.queue_socket_list, 5);
    }

    @androidx.annotation.NonNull
    private final android.widget.ScrollView rootLayout;

    private long mDirtyFlags = -1;
    public FragmentQueueJoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots are mapped: the root plus the five views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentQueueJoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero local fields; the views are passed in the order of the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, yet any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has no views to update and only clears the flag.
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
            // Marks the single flag so hasPendingBindings stays true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
