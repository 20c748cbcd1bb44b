/*
 * Holds the five views of the favourite-stations page and the FavouriteStationsVM they are bound
 * to; the subclass supplies the views and keeps their visibility in step.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsVM;

public abstract class FragmentFavoriteStationsPageBinding extends ViewDataBinding {

    public final LinearLayout stationsContainer;
    public final TextView titleText;
    public final RecyclerView stationsList;
    public final TextView emptyText;
    public final ProgressBar loadingBar;
    /**
     * Stored by the subclass's setViewModel. It may be null, and then every bound visibility
     * becomes 0.
     */
    protected FavouriteStationsVM viewModel;

    protected FragmentFavoriteStationsPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout stationsContainer
        , TextView titleText
        , RecyclerView stationsList
        , TextView emptyText
        , ProgressBar loadingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.stationsContainer = stationsContainer;
        this.titleText = titleText;
        this.stationsList = stationsList;
        this.emptyText = emptyText;
        this.loadingBar = loadingBar;
    }
}
