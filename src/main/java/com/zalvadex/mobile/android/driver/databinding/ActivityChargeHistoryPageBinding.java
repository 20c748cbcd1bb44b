/*
 * Abstract holder for a charge-history page's view references and its view model. A subclass maps
 * the views and passes them to the constructor, which stores each one in a public final field.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM;

abstract public class ActivityChargeHistoryPageBinding extends ViewDataBinding {
    public final android.widget.LinearLayout containerLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Assigned by setViewModel in ActivityChargeHistoryPageBindingImpl, which also schedules a
     * rebind; null until then.
     */
    protected ChargeHistoryPageVM mViewModel;

    protected ActivityChargeHistoryPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout containerLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.zalvadex.mobile.android.driver.databinding.ActivityUsageSegmentedGroupBinding usageSegmentedGroup
            , info.hoang8f.android.segmented.SegmentedGroup segmentedGroup
            , android.widget.LinearLayout fromDateContainer
            , com.rey.material.widget.TextView fromDateText
            , com.zalvadex.mobile.android.core.view.ValidatedSpinner validatedSpinner
            , android.widget.LinearLayout toDateContainer
            , com.rey.material.widget.TextView toDateText
    ) {
        // _localFieldCount sets how many observer slots the subclass can register;
        // ActivityChargeHistoryPageBindingImpl passes 9.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.usageSegmentedGroup = usageSegmentedGroup;
        this.segmentedGroup = segmentedGroup;
        this.fromDateContainer = fromDateContainer;
        this.fromDateText = fromDateText;
        this.validatedSpinner = validatedSpinner;
        this.toDateContainer = toDateContainer;
        this.toDateText = toDateText;
    }

    /**
     * A nested binding for the included segmented-group layout, not a View; the subclass forwards
     * its lifecycle owner, invalidation and pending bindings.
     */
    public final com.zalvadex.mobile.android.driver.databinding.ActivityUsageSegmentedGroupBinding usageSegmentedGroup;
    public final info.hoang8f.android.segmented.SegmentedGroup segmentedGroup;
    public final android.widget.LinearLayout fromDateContainer;
    public final com.rey.material.widget.TextView fromDateText;
    public final com.zalvadex.mobile.android.core.view.ValidatedSpinner validatedSpinner;
    public final android.widget.LinearLayout toDateContainer;
    public final com.rey.material.widget.TextView toDateText;
}
