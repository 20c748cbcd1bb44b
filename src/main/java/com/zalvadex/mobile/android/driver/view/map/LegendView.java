/*
 * A panel that shows the map legend as a two-column grid. init inflates the panel layout, injects
 * the service locators and binds the recycler. It then creates the adapter and builds its entries
 * from configuration flags and the provider's station access levels. In the layout editor the
 * injection and adapter setup are skipped, so only the inflated layout is shown.
 */
package com.zalvadex.mobile.android.driver.view.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;

import java.util.List;

import javax.inject.Inject;

public class LegendView extends LinearLayout {

    /**
     * Injected only outside edit mode; in the editor both locators stay null.
     */
    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @Inject
    AndroidSystemServiceLocator            systemServiceLocator;
    @BindView(R.id.legend_items_list)
    RecyclerView legendItemsRecycler;

    private LegendItemAdapter itemAdapter;

    public LegendView(final Context context) {
        super(context);

        init();
    }

    /**
     * False when the access level list is null or empty; otherwise true only if it contains
     * TAXI_ONLY.
     */
    boolean hasTaxiAccessLevel() {
        final List<StationAccessLevel> accessLevels = systemServiceLocator.getServiceProviderManager().getStationAccessLevels();
        if (accessLevels != null && !accessLevels.isEmpty()) {
            return accessLevels.contains(StationAccessLevel.TAXI_ONLY);
        }
        return false;
    }

    void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_map_legend, this);

        // Injection must come before the adapter block below, which reads both locators.
        if (!isInEditMode()) {
            ZalvadexApplication.getApplicationComponent(getContext()).injectLegendView(this);
        }
        // Comes after inflation, so the recycler id exists in this view.
        ButterKnife.bind(this);

        if (!isInEditMode()) {
            itemAdapter = new LegendItemAdapter();
            // With 2 spans, the entries fill rows two at a time in list order, matching the row
            // pairs built in the adapter.
            final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(legendItemsRecycler.getContext(), 2);
            legendItemsRecycler.setLayoutManager(layoutManager);
            legendItemsRecycler.setAdapter(itemAdapter);
            // Passes the level 2 flag, the hide-3rd-party flag and the taxi check, in that order.
            itemAdapter.buildLegendItems(applicationServiceLocator.getConfigurationManager().isShowL2InMapLegend(),
                                         applicationServiceLocator.getConfigurationManager().isHide3rdPartyFilterFromDriver(),
                                         hasTaxiAccessLevel());
        }
    }

    public LegendView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LegendView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
