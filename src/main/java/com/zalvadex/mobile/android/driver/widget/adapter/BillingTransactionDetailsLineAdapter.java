/*
 * Binds a list of billing transaction line items to BillingTransactionLineView holders, which
 * build and fill their own views. The list is held by reference from setData and may be null, in
 * which case no rows are shown.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.view.BillingTransactionLineView;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto;

import java.util.List;

public class BillingTransactionDetailsLineAdapter extends RecyclerView.Adapter<BillingTransactionLineView> {

    List<BillingTransactionsLineItemDto> data;

    @Override
    public int getItemCount() {

        if (data == null)
            return 0;
        else
            return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BillingTransactionLineView holder, int position) {

        holder.bind(data.get(position));
        // Dividers are shown only when there is more than one line; a single line is drawn without
        // them.
        holder.setDividersVisible(data.size() > 1);
    }

    @NonNull
    @Override
    public BillingTransactionLineView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new BillingTransactionLineView(parent);
    }

    public void setData(List<BillingTransactionsLineItemDto> data) {

        // Only the reference is stored and no notify call is made, so the RecyclerView sees the
        // new data on its next layout or after the caller notifies it.
        this.data = data;
    }
}
