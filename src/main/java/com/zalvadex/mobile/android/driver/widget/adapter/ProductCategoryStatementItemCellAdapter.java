/*
 * Shows a monthly billing statement split by product category in a RecyclerView. Each row shows
 * the category's localized name, the amount and the debit amount, both formatted with the
 * adapter's currency. Rows are replaced with setItems or appended with add. A currency set through
 * setCurrency is used from the next bind onward.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.core.model.api.billing.BillingTransProductCatMonthlyStmtDto;
import com.zalvadex.mobile.core.model.api.enums.BillingProductCategoryType;
import com.zalvadex.mobile.core.model.api.enums.Currency;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryStatementItemCellAdapter
        extends RecyclerView.Adapter<ProductCategoryStatementItemCellAdapter.ViewHolder> {
    /**
     * Used for both amounts in every row. It stays null until setCurrency is called.
     */
    private Currency currency;
    private List<BillingTransProductCatMonthlyStmtDto> productCatMonthlyStmtDtos = new ArrayList<>();

    /**
     * Empties the list and then drops the reference to it.
     */
    public void destroy() {
        productCatMonthlyStmtDtos.clear();
        productCatMonthlyStmtDtos = null;
    }

    /**
     * An item that equals one already in the list is rejected with false. Nothing is notified, so
     * the caller has to refresh the view.
     */
    public boolean add(BillingTransProductCatMonthlyStmtDto statementDto) {

        return !productCatMonthlyStmtDtos.contains(statementDto) && productCatMonthlyStmtDtos.add(statementDto);
    }

    public BillingTransProductCatMonthlyStmtDto getItemByPosition(int position) {
        // Returns null for an out-of-range position instead of throwing.
        return position >= 0 && position < productCatMonthlyStmtDtos.size() ? productCatMonthlyStmtDtos.get(position) : null;
    }

    /**
     * Copies the given items into the existing list and redraws every row.
     */
    public void setItems(List<BillingTransProductCatMonthlyStmtDto> statementDtos) {
        productCatMonthlyStmtDtos.clear();
        productCatMonthlyStmtDtos.addAll(statementDtos);
        notifyDataSetChanged();
    }

    @Override
    public ProductCategoryStatementItemCellAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_category_statement_item_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductCategoryStatementItemCellAdapter.ViewHolder holder, int position) {
        BillingTransProductCatMonthlyStmtDto dto = productCatMonthlyStmtDtos.get(position);
        View itemView = holder.itemView;
        TextView nameView = itemView.findViewById(R.id.product_category_statement_item_cell_name);

        String name = "";
        BillingProductCategoryType itemCategoryType = dto.getBillingProductCategoryType();
        if (itemCategoryType != null) {
            Context context = itemView.getContext();
            Resources resources = context.getResources();
            // Builds a string resource name from the enum's text; a type whose toString is FOO
            // gives "billing_product_category_type_FOO".
            final String stringName = String.format("billing_product_category_type_%s", itemCategoryType);
            // Looks the resource up by name at runtime, so each category type needs a string
            // resource with exactly that name.
            int resId = resources.getIdentifier(stringName, "string", context.getPackageName());
            name = context.getString(resId);
        }
        // A null category type leaves the name blank.
        nameView.setText(name);

        TextView amountView = itemView.findViewById(R.id.product_category_statement_item_cell_amount);
        // Both amounts go through the same formatter with the same currency.
        amountView.setText(CurrencyUtils.formatPlainPrice(itemView.getContext(), dto.getAmount(), currency));

        TextView debitView = itemView.findViewById(R.id.product_category_statement_item_cell_debit);
        debitView.setText(CurrencyUtils.formatPlainPrice(itemView.getContext(), dto.getAmountDebit(), currency));
    }

    @Override
    public int getItemCount() {
        return productCatMonthlyStmtDtos.size();
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Holds no view references, so onBindViewHolder looks up each view from itemView on every
     * bind.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
