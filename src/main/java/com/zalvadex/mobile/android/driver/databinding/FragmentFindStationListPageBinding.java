/*
 * Holds the title, subtitle, progress bar and station list of the find-station list page with the
 * AbstractFindStationListVM bound to them; the subclass supplies the views and updates their
 * visibility.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.AbstractFindStationListVM;

public abstract class FragmentFindStationListPageBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ProgressBar loadingBar;
    public final RecyclerView stationList;
    /**
     * The bound view model, set by the subclass's setViewModel. It may be null, and then every
     * bound visibility becomes 0.
     */
    protected AbstractFindStationListVM viewModel;

    protected FragmentFindStationListPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , ProgressBar loadingBar
        , RecyclerView stationList
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingBar = loadingBar;
        this.stationList = stationList;
    }
}
