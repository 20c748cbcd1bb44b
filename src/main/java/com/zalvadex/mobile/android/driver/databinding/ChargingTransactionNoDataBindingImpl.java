/*
 * Binds one Boolean variable, loading, to the root ConstraintLayout through
 * ViewBinding.setViewVisible. setLoading sets a dirty bit and requests a rebind. executeBindings
 * then reads and clears the bits under the object's lock and applies the value. The icon and text
 * views are found by id and handed to the superclass, but no value is bound to them here.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adyen.threeds2.R;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.ViewBinding;

public class ChargingTransactionNoDataBindingImpl extends ChargingTransactionNoDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: the icon goes to slot 1 and the text to slot
     * 2, while slot 0 holds the root layout. The two ids are read from two different R classes.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.no_data_text, 2);
    }
    // views
    private final ConstraintLayout noDataLayout;

    public ChargingTransactionNoDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChargingTransactionNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.noDataLayout = (ConstraintLayout) bindings[0];
        this.noDataLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything. It replaces any pending bits instead of adding to
            // them, and the 0x3 mask in executeBindings still covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted. Any other id returns false, so the caller learns
        // the variable does not belong to this layout.
        if (3 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x1 marks loading as changed. executeBindings acts when this bit or the
            // invalidate bit is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered by this binding, so a field change never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing under the lock means a change that arrives during the
            // bind sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Boolean loading = this.mLoading;

        if ((dirtyFlags & 0x3L) != 0) {

            ViewBinding.setViewVisible(this.noDataLayout, loading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
