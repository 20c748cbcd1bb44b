/*
 * Maps the station peak time page into its three views and binds no data. The public constructor
 * fills a four-slot array, with slot 0 as the LinearLayout root and slots 1 to 3 found by id. The
 * private constructor passes slot 3 as the chart, slot 2 as the container and slot 1 as the empty
 * text. invalidateAll sets bit 0x1 and requests a rebind; executeBindings only clears it.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public class FragmentStationPeakTimePageBindingImpl extends FragmentStationPeakTimePageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.chart_empty_tv, 1);
        viewIndexes.put(R.id.chart_container, 2);
        viewIndexes.put(R.id.bar_chart, 3);
    }

    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits are set at first, so a pass is pending from creation until executeBindings zeroes
     * the flags.
     */
    private long dirtyFlags = -1L;

    public FragmentStationPeakTimePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }

    private FragmentStationPeakTimePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (com.zalvadex.mobile.android.chart.SimpleBarChart) bindings[3]
                        , (android.widget.LinearLayout) bindings[2]
                        , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's mapping tag is cleared; the other three views were found by id.
        this.rootLayout.setTag(null);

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
        boolean variableSet = true;
        // Any id is reported as set, though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
