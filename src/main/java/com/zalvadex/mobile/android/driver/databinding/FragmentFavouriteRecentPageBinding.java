/*
 * Holds the loading bar, empty-state text and list of the recently-visited page, plus the
 * RecentlyVisitedVM bound to them; the subclass passes in the views and drives their visibility.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedVM;

public abstract class FragmentFavouriteRecentPageBinding extends ViewDataBinding {

    public final ProgressBar loadingBar;
    public final TextView emptyText;
    public final RecyclerView recentList;
    /**
     * The bound view model. It is assigned by the subclass's setViewModel and may be null.
     */
    protected RecentlyVisitedVM viewModel;

    protected FragmentFavouriteRecentPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar loadingBar
        , TextView emptyText
        , RecyclerView recentList
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.loadingBar = loadingBar;
        this.emptyText = emptyText;
        this.recentList = recentList;
    }
}
