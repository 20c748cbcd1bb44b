/*
 * Lists monthly billing statements in a RecyclerView, each bound into one TextView of an inflated
 * statement_item_cell row. An entry with both month and year reads as month name, year and
 * localized statement type; an entry missing either shows the current_month string. setItems
 * replaces the list and notifies, while add only appends without notifying.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.core.model.api.billing.BillingMonthlyStatementListDto;

import java.util.ArrayList;
import java.util.List;

public class StatementItemCellAdapter extends RecyclerView.Adapter<StatementItemCellAdapter.ViewHolder> {

    /**
     * Owned list; setItems copies the given entries into it rather than keeping the caller's list.
     */
    private List<BillingMonthlyStatementListDto> statementListDtos = new ArrayList<>();

    public StatementItemCellAdapter(){
        super();
    }

    public void destroy() {
        statementListDtos.clear();
        // After this, every method that touches the list throws NullPointerException, so destroy
        // must come last.
        statementListDtos = null;
    }

    public BillingMonthlyStatementListDto getItemByPosition(int position) {
        // Positions outside the list give null instead of an exception.
        if (position >= 0 && position < statementListDtos.size()) {
            return statementListDtos.get(position);
        } else {
            return null;
        }

    }

    public void setItems(List<BillingMonthlyStatementListDto> statements){
        this.statementListDtos.clear();
        this.statementListDtos.addAll(statements);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BillingMonthlyStatementListDto item = statementListDtos.get(position);
        View itemView = holder.itemView;
        TextView statementText = itemView.findViewById(R.id.statement_item_cell_text);
        // Both fields are needed: month picks the name and year is printed beside it.
        if (item.getMonth() != null && item.getYear() != null){
            // Month is 1-based: month 3 reads index 2 of month_names, so the month must lie
            // between 1 and the array's length.
            String month = itemView.getResources().getStringArray(R.array.month_names)[item.getMonth() - 1];
            String statementType = EnumUtil.getEnumLabel(itemView.getContext(), item.getBillingStatementType());
            Integer statementYear = item.getYear();
            // Produces text of the form name, year - type label.
            statementText.setText(String.format("%s, %s - %s", month, statementYear, statementType));
        }
        else {
            // An entry without month or year is labelled with the current_month string.
            statementText.setText(R.string.current_month);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.statement_item_cell, viewGroup, false);
        return new ViewHolder(view);
    }

    public boolean add(BillingMonthlyStatementListDto statementListDto) {
        // Duplicates by equals are refused with false, and no notify follows either way.
        return !statementListDtos.contains(statementListDto) && statementListDtos.add(statementListDto);
    }

    @Override
    public int getItemCount() {
        return statementListDtos.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
