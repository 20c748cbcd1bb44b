/*
 * Holds the list of legend entries for a RecyclerView and binds each one to a LegendItem view.
 * buildLegendItems fills the list with a fixed set of station entries in a fixed order, leaves out
 * optional entries according to its three flags, and reports the whole data set as changed. The
 * other list methods replace, append to or clear the entries. Each entry shows either a drawable
 * resource or a pin bitmap built from its status and flags.
 */
package com.zalvadex.mobile.android.driver.view.map;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.widget.adapter.ItemCellAdapter;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;

import java.util.ArrayList;
import java.util.List;

public class LegendItemAdapter extends ItemCellAdapter<LegendItemAdapter.LegendItemModel, LegendItemAdapter.ViewHolder> {
    /**
     * The only store the adapter reads for counts, positions and binding; it is set to null by
     * destroy.
     */
    private List<LegendItemModel> legendItems = new ArrayList<>();

    /**
     * Clears the list first, so repeated calls rebuild it rather than append to it. The order is:
     * available, maintenance, unavailable, reserved, in use, replacement, then level 2 if
     * showL2InMapLegend, 3rd party unless hide3rdParty, then unknown/offline, then taxi only if
     * hasTaxiAccessLevel. For example, false, true, false gives 7 entries, and true, false, true
     * gives 10.
     */
    public void buildLegendItems(final boolean showL2InMapLegend, final boolean hide3rdParty, final boolean hasTaxiAccessLevel) {
        legendItems.clear();

        final LegendItemModel item = new LegendItemModel();
        item.stationStatus = StationStatus.AVAILABLE;
        item.textRes = R.string.map_legend_available;

        final LegendItemModel item6 = new LegendItemModel();
        item6.stationStatus = StationStatus.UNKNOWN;
        item6.textRes = R.string.map_legend_unknown_offline;

        final LegendItemModel item2 = new LegendItemModel();
        item2.stationStatus = StationStatus.UNAVAILABLE;
        item2.textRes = R.string.map_legend_unavailable;

        // The maintenance, replacement, level 2 and 3rd-party entries differ from plain ones only
        // by one flag each, on an AVAILABLE or UNKNOWN status.
        final LegendItemModel item3 = new LegendItemModel();
        item3.stationStatus = StationStatus.AVAILABLE;
        item3.textRes = R.string.map_legend_in_maintenance;
        item3.isInMaintenance = true;

        final LegendItemModel item4 = new LegendItemModel();
        item4.stationStatus = StationStatus.CHARGING;
        item4.textRes = R.string.map_legend_in_use;

        final LegendItemModel item5 = new LegendItemModel();
        item5.stationStatus = StationStatus.RESERVED;
        item5.textRes = R.string.map_legend_reserved;

        final LegendItemModel item7 = new LegendItemModel();
        item7.stationStatus = StationStatus.UNKNOWN;
        item7.textRes = R.string.map_legend_replacement;
        item7.isReplacement = true;

        final LegendItemModel item8 = new LegendItemModel();
        item8.stationStatus = StationStatus.UNKNOWN;
        item8.textRes = R.string.map_legend_level2;
        item8.isL2 = true;

        final LegendItemModel item9 = new LegendItemModel();
        item9.stationStatus = StationStatus.UNKNOWN;
        item9.textRes = R.string.map_legend_3rd_party;
        item9.isManaged = false;

        //---Row1---
        legendItems.add(item);
        legendItems.add(item3);

        //---Row2---
        legendItems.add(item2);
        legendItems.add(item5);
 
        //---Row3---
        legendItems.add(item4);
        legendItems.add(item7);

        if (showL2InMapLegend) {
            legendItems.add(item8);
        }

        if (!hide3rdParty) {
            legendItems.add(item9);
        }

        legendItems.add(item6);

        if (hasTaxiAccessLevel) {
            // Built only when needed: an AVAILABLE status with the taxi flag set.
            final LegendItemModel logoItem = new LegendItemModel();
            logoItem.stationStatus = StationStatus.AVAILABLE;
            logoItem.textRes = R.string.map_legend_taxi_only;
            logoItem.isTaxi = true;

            legendItems.add(logoItem);
        }

        // Reports a full change, because any number of entries may have been added or dropped.
        notifyDataSetChanged();
    }

    @Override
    public void destroy() {
        legendItems.clear();
        legendItems = null;
    }

    /**
     * Replaces the contents in place: positions both lists share are reported as changed, the
     * rest as inserted or removed.
     */
    @Override
    public void refresh(final List<LegendItemModel> data) {
        // The old size has to be captured before clear, or notifyRefreshed would get the wrong
        // count.
        final int oldSize = legendItems.size();
        legendItems.clear();
        legendItems.addAll(data);
        notifyRefreshed(oldSize, legendItems.size());
    }

    @Override
    public void setItems(final List<LegendItemModel> items) {
        legendItems.clear();
        legendItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends the item, reports it as inserted at the new last position, and always returns true.
     */
    @Override
    public boolean add(final LegendItemModel item) {
        legendItems.add(item);
        notifyItemInserted(legendItems.size() - 1);
        return true;
    }

    @Override
    public LegendItemModel getItemByPosition(final int position) {
        // Out-of-range positions, such as -1 or the list size, return null instead of throwing.
        return position >= 0 && position < legendItems.size() ? legendItems.get(position) : null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A drawableResId of -1 means the flag-built pin is used; buildLegendItems never sets it,
        // so every entry it builds takes the pin path.
        final LegendItemModel model = legendItems.get(position);
        final LegendItem item = (LegendItem) holder.itemView;
        if (model.drawableResId != -1) {
            item.setIconView(model.drawableResId);
        } else {
            item.setIconView(model.stationStatus, model.isL2, model.isManaged, model.isInMaintenance, model.isReplacement, model.isTaxi);
        }
        // Padding is 5 raw pixels on each side and is set again on every bind.
        item.setPadding(5, 5, 5, 5);
        item.setText(model.textRes);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Each holder view is a LegendItem built from code, so its init skips attributes and shows
        // no icon or text until it is bound.
        final LegendItem legend = new LegendItem(parent.getContext());

        return new ViewHolder(legend);
    }

    @Override
    public boolean addAll(final List<LegendItemModel> models) {
        // Only appends and returns List.addAll's result; callers who need the view updated must
        // send the change notification themselves.
        return legendItems.addAll(models);
    }

    @Override
    public void clear() {
        // Clears the list without sending a change notification.
        legendItems.clear();
    }

    @Override
    public int getItemCount() {
        return legendItems.size();
    }

    /**
     * By default managed is true, the other flags are false, there is no text or drawable (-1),
     * and the status is null until set.
     */
    protected static class LegendItemModel {
        boolean       isInMaintenance;
        boolean       isL2;
        boolean       isManaged = true;
        boolean       isReplacement;
        boolean       isTaxi;
        int           textRes   = -1;
        int           drawableResId = -1;
        StationStatus stationStatus;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }

}
