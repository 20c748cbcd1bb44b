/*
 * Shows station reservations in a RecyclerView, ordered by end time from earliest to latest, using
 * ReservationItem rows. Each row gets the remove listener when it is created, and removeItem takes
 * a reservation out and animates only that row.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.view.ReservationItem;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReservationItemCellAdapter extends RecyclerView.Adapter<ReservationItem> {

    public interface OnItemRemoveClick {
        void onItemRemove(StationReservationDto dto);
    }

    /**
     * Kept sorted by getEndOn in ascending order by both setList and removeItem.
     */
    List<StationReservationDto> reservationDtos = new ArrayList<>();
    OnItemRemoveClick onItemRemoveClick;

    @Override
    public ReservationItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is taken when the row is created, so rows built before setOnItemRemoveClick
        // keep the earlier value.
        return new ReservationItem(parent.getContext(), parent, onItemRemoveClick);
    }

    @Override
    public void onBindViewHolder(ReservationItem holder, int position) {
        StationReservationDto dto = reservationDtos.get(position);

        holder.bind(dto);
    }


    /**
     * Copies any Iterable into the adapter's own list, sorts it, and redraws every row.
     */
    public void setList(Iterable<StationReservationDto> reservationDtos) {
        this.reservationDtos.clear();

        for (StationReservationDto dto : reservationDtos) {
            this.reservationDtos.add(dto);
        }

        sort();
        notifyDataSetChanged();

    }

    private void sort() {
        // Sorts by end time with compareTo, earliest first.
        Collections.sort(reservationDtos, (o1, o2) -> o1.getEndOn().compareTo(o2.getEndOn()));
    }

    @Override
    public int getItemCount() {
        return this.reservationDtos.size();
    }

    public void setOnItemRemoveClick(OnItemRemoveClick onItemRemoveClick) {
        this.onItemRemoveClick = onItemRemoveClick;
    }

    public void removeItem(StationReservationDto dto) {
        // indexOf matches by equals; a reservation that is not in the list changes nothing.
        int index = reservationDtos.indexOf(dto);
        if (index == -1) return;
        reservationDtos.remove(index);

        sort();
        // Removing an item leaves the rest in order, and the stable sort keeps every position, so
        // only the removed row is notified.
        notifyItemRemoved(index);
    }

}
