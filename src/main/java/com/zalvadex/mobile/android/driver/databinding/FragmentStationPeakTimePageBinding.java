/*
 * Holds final references to the station peak time page's three views: a bar chart, its container
 * and an empty-state text view. A subclass sets them once, in the constructor's parameter order.
 * No variables or binding state live here.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.chart.SimpleBarChart;

public abstract class FragmentStationPeakTimePageBinding extends ViewDataBinding {
    public final SimpleBarChart barChart;
    public final LinearLayout chartContainer;
    public final TextView chartEmptyText;

    protected FragmentStationPeakTimePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 SimpleBarChart barChart, LinearLayout chartContainer, TextView chartEmptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.chartContainer = chartContainer;
        this.chartEmptyText = chartEmptyText;
    }
}
