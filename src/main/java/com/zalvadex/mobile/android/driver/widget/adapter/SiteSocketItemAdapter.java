/*
 * Holds socket-type entries for a site and shows each in a SiteSocketItemView created in code,
 * which is itself the whole row. setItems and refresh notify the RecyclerView; addAll, clear and
 * add only change the list, so a notify must follow them before the rows match the data. Each row
 * receives the adapter's click listener when it is created.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.view.SiteSocketItemView;
import com.zalvadex.mobile.core.model.api.site.SiteMapSocketTypeDataDto;

import java.util.ArrayList;
import java.util.List;

public class SiteSocketItemAdapter extends ItemCellAdapter<SiteMapSocketTypeDataDto, SiteSocketItemAdapter.ViewHolder> {

    /**
     * Filled in the constructor and non-null until destroy.
     */
    private List<SiteMapSocketTypeDataDto> stationSockets;

    public SiteSocketItemAdapter(){
        super();
        stationSockets = new ArrayList<>();
    }

    @Override
    public boolean addAll(List<SiteMapSocketTypeDataDto> items) {
        // No notify here: the rows stay as they were until setItems, refresh or a notify call
        // follows.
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
     * Reports a content change over the positions both lists share and an insertion or removal for
     * the rest. setItems reports a full data-set change.
     */
    @Override
    public void refresh(List<SiteMapSocketTypeDataDto> stationSockets){
        int oldSize = this.stationSockets.size();
        this.stationSockets.clear();
        this.stationSockets.addAll(stationSockets);
        notifyRefreshed(oldSize, this.stationSockets.size());
    }

    @Override
    public void setItems(List<SiteMapSocketTypeDataDto> stationSockets){
        this.stationSockets.clear();
        this.stationSockets.addAll(stationSockets);
        notifyDataSetChanged();
    }

    @Override
    public boolean add(SiteMapSocketTypeDataDto siteListDataDto) {
        // Equality decides duplicates; a duplicate returns false without changing the list, and
        // nothing is notified.
        return !stationSockets.contains(siteListDataDto) && stationSockets.add(siteListDataDto);
    }

    @Override
    public SiteMapSocketTypeDataDto getItemByPosition(int position) {
        // Returns null for a position outside 0 to size-1.
        if (position >= 0 && position < stationSockets.size()) {
            return stationSockets.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SiteMapSocketTypeDataDto item = stationSockets.get(position);
        // The cast holds because onCreateViewHolder always wraps a SiteSocketItemView.
        SiteSocketItemView flowLayout = (SiteSocketItemView)holder.itemView;
        flowLayout.setItem(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LinearLayout contentView = new SiteSocketItemView(viewGroup.getContext());
        // The listener is read when the row is built and rows keep the one they got, so it must be
        // set before the list first lays out.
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
