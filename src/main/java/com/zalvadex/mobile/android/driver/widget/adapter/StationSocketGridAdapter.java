/*
 * Holds a station's sockets and shows each in a StationSocketGridView built in code, which serves
 * as the whole row. Three display options fixed at construction (showStatusFor3rdPartyStations,
 * showPricesForUpperLevel and preparingAndFinishingAs) are pushed into every row on each bind,
 * before the socket itself. setItems and refresh notify the RecyclerView, while addAll, clear and
 * add change only the list. Each row gets the adapter's click listener when it is created.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.view.StationSocketGridView;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;

import java.util.ArrayList;
import java.util.List;

public class StationSocketGridAdapter extends ItemCellAdapter<StationSocketDto, StationSocketGridAdapter.ViewHolder> {

    private List<StationSocketDto> stationSockets;
    /**
     * The three options are final, so showing sockets with other options needs a new adapter.
     */
    private final boolean showStatusFor3rdPartyStations;
    private final boolean showPricesForUpperLevel;
    private final StationStatus preparingAndFinishingAs;

    public StationSocketGridAdapter(boolean showStatusFor3rdPartyStations, boolean showPricesForUpperLevel, StationStatus preparingAndFinishingAs){
        super();
        this.showStatusFor3rdPartyStations = showStatusFor3rdPartyStations;
        this.showPricesForUpperLevel = showPricesForUpperLevel;
        this.preparingAndFinishingAs = preparingAndFinishingAs;
        // The list is created here and stays non-null until destroy.
        stationSockets = new ArrayList<>();
    }

    @Override
    public boolean addAll(List<StationSocketDto> items) {
        // No notify: the RecyclerView sees the new entries only after setItems, refresh or a
        // notify call.
        return stationSockets.addAll(items);
    }

    @Override
    public void clear() {
        stationSockets.clear();
    }

    @Override
    public void destroy() {
        stationSockets.clear();
        // Once null, every other method throws NullPointerException, so destroy must be the last
        // call.
        stationSockets = null;
    }

    /**
     * Reports a content change over the positions both lists share, and an insertion or removal
     * for the rest, rather than a full reset.
     */
    @Override
    public void refresh(List<StationSocketDto> stationSockets){
        // Read before clearing, because notifyRefreshed compares old and new lengths.
        int oldSize = this.stationSockets.size();
        this.stationSockets.clear();
        this.stationSockets.addAll(stationSockets);
        notifyRefreshed(oldSize, this.stationSockets.size());
    }

    @Override
    public void setItems(List<StationSocketDto> stationSockets){
        this.stationSockets.clear();
        this.stationSockets.addAll(stationSockets);
        notifyDataSetChanged();
    }

    @Override
    public boolean add(StationSocketDto socketDto) {
        // A socket already present by equals is refused with false; nothing is notified.
        return !stationSockets.contains(socketDto) && stationSockets.add(socketDto);
    }

    @Override
    public StationSocketDto getItemByPosition(int position) {
        // No range check here: a position outside 0 to size-1 throws IndexOutOfBoundsException
        // rather than returning null.
        return stationSockets.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StationSocketDto item = stationSockets.get(position);
        // The cast holds because onCreateViewHolder always wraps a StationSocketGridView.
        StationSocketGridView flowLayout = (StationSocketGridView)holder.itemView;
        // Set before setItem on every bind, so the view holds the adapter's options when it
        // receives the socket.
        flowLayout.setShowStatusFor3rdPartyStations(showStatusFor3rdPartyStations);
        flowLayout.setShowPricesForUpperLevel(showPricesForUpperLevel);
        flowLayout.setPreparingAndFinishingAs(preparingAndFinishingAs);
        flowLayout.setItem(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LinearLayout contentView = new StationSocketGridView(viewGroup.getContext());
        // The listener is read when the row is built, so it must be in place before the list first
        // lays out.
        contentView.setOnClickListener(this.getOnClickListener());
        return new ViewHolder(contentView);
    }

    @Override
    public int getItemCount() {
        return stationSockets.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
