/*
 * Maps the station details page into its views and binds no data. The public constructor fills a
 * 14-slot array, with slot 0 as the ScrollView root and slots 1 to 13 found by view id. The
 * private constructor casts each slot into the parent's parameter order. invalidateAll sets dirty
 * bit 0x1 and requests a rebind, and executeBindings only clears the flags, so the only effect of
 * a pass is to end the pending state.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public class FragmentStationDetailsPageBindingImpl extends FragmentStationDetailsPageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns slots 1 to 13 by id; the root takes slot 0.
     */
    private static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.image_placeholder, 1);
        viewIndexes.put(R.id.image_slider_circular, 2);
        viewIndexes.put(R.id.details_image_slider, 3);
        viewIndexes.put(R.id.pager_indicator, 4);
        viewIndexes.put(R.id.charging_speed_itv, 5);
        viewIndexes.put(R.id.address_container, 6);
        viewIndexes.put(R.id.addres_tv, 7);
        viewIndexes.put(R.id.access_itv, 8);
        viewIndexes.put(R.id.opening_hours_tv, 9);
        viewIndexes.put(R.id.station_status_itv, 10);
        viewIndexes.put(R.id.model_name_itv, 11);
        viewIndexes.put(R.id.description_container, 12);
        viewIndexes.put(R.id.description_tv, 13);
    }

    private final android.widget.ScrollView rootLayout;
    /**
     * -1 marks the binding as pending from creation; invalidateAll then sets 0x1, and the next
     * executeBindings sets 0.
     */
    private long dirtyFlags = -1L;

    public FragmentStationDetailsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIndexes));
    }

    private FragmentStationDetailsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (com.zalvadex.mobile.android.driver.widget.InfoTextView) bindings[8]
                        , (android.widget.TextView) bindings[7]
                        , (android.widget.LinearLayout) bindings[6]
                        , (com.zalvadex.mobile.android.driver.widget.InfoTextView) bindings[5]
                        , (android.widget.LinearLayout) bindings[12]
                        , (android.widget.TextView) bindings[13]
                        , (androidx.viewpager.widget.ViewPager) bindings[3]
                        , (android.widget.ImageView) bindings[1]
                        , (com.zalvadex.mobile.android.driver.widget.CircularViewPager) bindings[2]
                        , (com.zalvadex.mobile.android.driver.widget.InfoTextView) bindings[11]
                        , (android.widget.TextView) bindings[9]
                        , (com.rd.PageIndicatorView) bindings[4]
                        , (com.zalvadex.mobile.android.driver.widget.InfoTextView) bindings[10]
        );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Only the root has its tag cleared, because the other views were located by id.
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
        // Returns true for any id and keeps nothing, as the page has no variable to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change can reach
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
