package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.model.DrawerItem;
import com.zalvadex.mobile.android.core.model.DrawerOption;
import com.zalvadex.mobile.android.core.model.MenuGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the left-side menu. A group shows its items below it while it is expanded; a tap on a
 * group folds or unfolds it, a tap on any other item goes to the click listener.
 * <br>
 * Two kinds of selection are kept: a position in the top-level list, and a position in the list
 * where every group is followed by all of its items, folded or not.
 */
public class DrawerItemAdapter extends RecyclerView.Adapter<DrawerItemAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(DrawerItem drawerItem);
    }

    private List<DrawerItem> drawerItems = new ArrayList<>();
    /** The rows shown, with the top-level and flattened position of each. */
    private final List<Row> rows = new ArrayList<>();
    private int selectedPosition = -1;
    private int subGroupSelectedPosition = -1;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDrawerItems(List<DrawerItem> drawerItems) {
        this.drawerItems = drawerItems != null ? drawerItems : new ArrayList<>();
        buildRows();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setSubGroupSelectedPosition(int subGroupSelectedPosition) {
        this.subGroupSelectedPosition = subGroupSelectedPosition;
        notifyDataSetChanged();
    }

    void buildRows() {
        rows.clear();
        int flatPosition = 0;
        for (int topPosition = 0; topPosition < drawerItems.size(); topPosition++) {
            DrawerItem item = drawerItems.get(topPosition);
            rows.add(new Row(item, topPosition, flatPosition++));
            if (item instanceof MenuGroup) {
                MenuGroup group = (MenuGroup) item;
                for (DrawerItem subItem : group.getItems()) {
                    if (group.isExpanded()) {
                        rows.add(new Row(subItem, -1, flatPosition));
                    }
                    flatPosition++;
                }
            }
        }
        notifyDataSetChanged();
    }

    boolean isSelected(Row row) {
        return (row.topPosition != -1 && row.topPosition == selectedPosition)
                || (subGroupSelectedPosition != -1 && row.flatPosition == subGroupSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).item.getType().ordinal();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item, parent, false);
        if (viewType == DrawerItem.Type.SUB_OPTION.ordinal()) {
            // Sub options are indented by the width of an icon.
            view.setPaddingRelative(view.getPaddingStart() * 3, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Row row = rows.get(position);
        DrawerItem item = row.item;
        boolean selected = isSelected(row);

        holder.itemView.setSelected(selected);
        holder.indicator.setVisibility(View.GONE);
        if (item instanceof DrawerOption) {
            DrawerOption option = (DrawerOption) item;
            // The item's id lets a caller find its row in the list.
            if (option.getIconResId() != 0) {
                holder.itemView.setId(option.getIconResId());
            }
            holder.title.setText(option.resolveTitle(holder.itemView.getContext()));
            // The colour icon marks the selected row, the summary icon the others.
            int iconRes = selected && option.getColorResId() != 0 ? option.getColorResId() : option.getSummaryResId();
            if (iconRes != 0) {
                holder.icon.setImageResource(iconRes);
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        }
        if (item instanceof MenuGroup && ((MenuGroup) item).getUnreadCount() != -1) {
            // For a group this is the expanded or collapsed arrow.
            holder.indicator.setImageResource(((MenuGroup) item).getUnreadCount());
            holder.indicator.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            if (item instanceof MenuGroup) {
                ((MenuGroup) item).toggleExpanded();
                buildRows();
            } else if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    static class Row {
        final DrawerItem item;
        final int topPosition;
        final int flatPosition;

        Row(DrawerItem item, int topPosition, int flatPosition) {
            this.item = item;
            this.topPosition = topPosition;
            this.flatPosition = flatPosition;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final ImageView indicator;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.drawer_item_icon);
            title = view.findViewById(R.id.drawer_item_title);
            indicator = view.findViewById(R.id.drawer_item_indicator);
        }
    }
}
