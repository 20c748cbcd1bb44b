/*
 * Holds the station list for a RecyclerView and binds each entry into a StationItemView inside the
 * inflated station_item_cell row, capping each row at three sockets. addAll, clear and setItems
 * notify the view, refresh goes through notifyRefreshed, and add and destroy do not notify. The
 * map-bounds center is shared by all rows and handed to each view on bind, ahead of the station
 * itself.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.stationitem.StationItemView;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;

import java.util.ArrayList;
import java.util.List;

public class StationItemCellAdapter extends ItemCellAdapter<StationDto, StationItemCellAdapter.ViewHolder> implements MapBoundsItemCellAdapter {

    /**
     * Created in the constructor; null only after destroy.
     */
    private List<StationDto> stations;
    /**
     * Shared by every row and read at each bind; setting it does not rebind rows already on
     * screen.
     */
    private LocationDto mapBoundsCenter;

    public StationItemCellAdapter(){
        super();
        stations = new ArrayList<>();
    }

    @Override
    public boolean addAll(List<StationDto> items) {
        boolean added = stations.addAll(items);
        // Notifies a full data-set change even when nothing was added.
        notifyDataSetChanged();
        return added;
    }

    @Override
    public void clear() {
        stations.clear();
        notifyDataSetChanged();
    }

    @Override
    public void destroy() {
        stations.clear();
        // After destroy every method touching the list throws NullPointerException, so it must be
        // the last call.
        stations = null;
    }

    /**
     * Content-change notice over the positions both lists share, insertion or removal for the
     * rest. With 6 stations replacing 4, positions 0–3 are rebound and 4–5 inserted.
     */
    @Override
    public void refresh(List<StationDto> stations){
        // The old size is read before clearing, since notifyRefreshed needs both lengths.
        int oldSize = this.stations.size();
        this.stations.clear();
        this.stations.addAll(stations);
        notifyRefreshed(oldSize, this.stations.size());
    }

    @Override
    public void setItems(List<StationDto> stations){
        this.stations.clear();
        this.stations.addAll(stations);
        notifyDataSetChanged();
    }

    @Override
    public boolean add(StationDto stationDto) {
        // A station already present by equals is refused with false; no notify follows.
        return !stations.contains(stationDto) && stations.add(stationDto);
    }

    @Override
    public StationDto getItemByPosition(int position) {
        // Returns null for a position outside 0 to size-1.
        if (position >= 0 && position < stations.size()) {
            return stations.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void setMapBoundsCenter(LocationDto mapBoundsCenter) {
        // Only stores the value; rows pick it up the next time they are bound.
        this.mapBoundsCenter = mapBoundsCenter;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StationDto item = stations.get(position);
        StationItemView stationItemView = holder.itemView.findViewById(R.id.station_item_cell_station_view);
        // Each row lists at most 3 sockets, set again on every bind so a recycled row keeps the
        // same cap.
        stationItemView.setMaxSocketsInView(3);
        stationItemView.setMapBoundsCenter(mapBoundsCenter);
        stationItemView.setItem(item);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.station_item_cell, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }


    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
