/*
 * Holds the views of the find-station map page: the root layout, two progress bars, the map
 * container, two floating action buttons, a bottom sheet and a StationItemView, along with an
 * AbstractFindStationMapVM field. The constructor only passes the binding component, root and
 * local field count up to ViewDataBinding and stores each view, leaving the view model's binding
 * to a subclass.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.AbstractFindStationMapVM;
import com.zalvadex.mobile.android.driver.view.stationitem.StationItemView;
import com.github.clans.fab.FloatingActionButton;

public abstract class FragmentFindStationMapPageBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final ProgressBar loadingBar;
    public final FrameLayout mapContainer;
    public final FloatingActionButton zoomInButton;
    public final FloatingActionButton locateButton;
    public final ProgressBar stationsLoadingBar;
    public final LinearLayout bottomSheet;
    public final StationItemView stationItem;
    /**
     * Held for subclasses; this class itself never assigns it.
     */
    protected AbstractFindStationMapVM mVm;

    protected FragmentFindStationMapPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , ProgressBar loadingBar
        , FrameLayout mapContainer
        , FloatingActionButton zoomInButton
        , FloatingActionButton locateButton
        , ProgressBar stationsLoadingBar
        , LinearLayout bottomSheet
        , StationItemView stationItem
    ) {
        // The local field count comes from the subclass and tells ViewDataBinding how many
        // observable fields it may register.
        super(_bindingComponent, _root, _localFieldCount );
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.mapContainer = mapContainer;
        this.zoomInButton = zoomInButton;
        this.locateButton = locateButton;
        this.stationsLoadingBar = stationsLoadingBar;
        this.bottomSheet = bottomSheet;
        this.stationItem = stationItem;
    }
}
