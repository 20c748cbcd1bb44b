/*
 * Builds the socket page binding by walking an inflated layout once, matching five view ids to
 * fixed array slots and passing those views to the base class. It binds no variables or
 * expressions, so its update cycle only tracks a dirty flag. The constructor and invalidateAll set
 * the flag and ask for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still set. Every read and write of the flag is synchronized on the binding itself.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;

public class FragmentStationSocketsPageBindingImpl
        extends FragmentStationSocketsPageBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, which the constructor casts to ConstraintLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    // View ids and their index in the bindings array
    static {
        viewIdMap.put(R.id.sockets_rv, 1);
        viewIdMap.put(R.id.sockets_empty_tv, 2);
        viewIdMap.put(R.id.sockets_notes_container, 3);
        viewIdMap.put(R.id.note_tv, 4);
        viewIdMap.put(R.id.replacement_container, 5);
    }

    public FragmentStationSocketsPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root at 0 plus the five mapped ids at 1 to 5. A null includedLayouts
        // means no included layouts are resolved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private FragmentStationSocketsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must agree with viewIdMap. For example, slot 4 is note_tv and becomes
        // noteText, and slot 1 is sockets_rv and becomes socketsRecycler. A localFieldCount of 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0, (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[2], (LinearLayout) bindings[3], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // Clears any tag on the root before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 1 and requests a rebind, so hasPendingBindings stays true
        // until executeBindings has run once.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, because there are no expressions to push into
            // the views.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without keeping the value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings next runs.
            boolean pending = ((this.dirtyFlags != 0L));
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
