/*
 * Holds the site list shown in a RecyclerView and binds each entry into a SiteItemView found
 * inside the inflated site_item_cell row. addAll, clear and setItems notify the view, refresh
 * notifies through notifyRefreshed, and add and destroy change the list without notifying. The
 * map-bounds center is shared by every row and pushed into each view at bind time, so a center set
 * later shows only on rows bound after it.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.SiteItemView;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;

import java.util.ArrayList;
import java.util.List;

public class SiteItemCellAdapter extends ItemCellAdapter<SiteListDataDto, SiteItemCellAdapter.ViewHolder> implements MapBoundsItemCellAdapter {

    /**
     * Owned by the adapter: setItems and refresh copy the caller's entries into it rather than
     * keeping the caller's list, so later edits to that list do not reach the rows.
     */
    private List<SiteListDataDto> sites = new ArrayList<>();

    /**
     * Read on every bind; until setMapBoundsCenter is called it is null and is passed on as null.
     */
    LocationDto mapBoundsCenter;

    public SiteItemCellAdapter(){
        super();
    }

    @Override
    public boolean addAll(List<SiteListDataDto> items) {
        // Notifies a full data-set change even when items is empty and nothing was added.
        boolean added = sites.addAll(items);
        notifyDataSetChanged();
        return added;
    }

    @Override
    public void clear() {
        sites.clear();
        notifyDataSetChanged();
    }

    @Override
    public void destroy() {
        // After destroy the list is null, so any further call, including getItemCount, throws
        // NullPointerException; destroy must be the last call.
        sites.clear();
        sites = null;
    }

    /**
     * Replaces the contents in place: positions both lists share are reported as changed, the rest
     * as inserted or removed. For 4 sites replacing 6, positions 0–3 change and 4–5 are removed.
     * setItems reports a full data-set change instead.
     */
    @Override
    public void refresh(List<SiteListDataDto> sites){
        // The size is read before clearing because notifyRefreshed compares the old and new
        // lengths.
        int oldSize = this.sites.size();
        this.sites.clear();
        this.sites.addAll(sites);
        notifyRefreshed(oldSize, this.sites.size());
    }

    @Override
    public void setItems(List<SiteListDataDto> sites){
        this.sites.clear();
        this.sites.addAll(sites);
        notifyDataSetChanged();
    }

    @Override
    public void setMapBoundsCenter(LocationDto mapBoundsCenter) {
        this.mapBoundsCenter = mapBoundsCenter;
    }

    @Override
    public boolean add(SiteListDataDto siteListDataDto) {
        // Duplicates by equals are refused: the method returns false and leaves the list as it
        // was. No notify follows, so a new row appears only after a later notify.
        return !sites.contains(siteListDataDto) && sites.add(siteListDataDto);
    }

    @Override
    public SiteListDataDto getItemByPosition(int position) {
        // An out-of-range position, such as RecyclerView.NO_POSITION (-1), gives null instead of
        // throwing.
        if (position >= 0 && position < sites.size()) {
            return sites.get(position);
        } else {
            return null;
        }
        
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SiteListDataDto item = sites.get(position);
        SiteItemView siteItemView = holder.itemView.findViewById(R.id.site_item_cell_view);
        // Set before setItem on every bind, so a recycled row receives the current center ahead of
        // its new item.
        siteItemView.setMapBoundsCenter(mapBoundsCenter);
        siteItemView.setItem(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.site_item_cell, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
