/*
 * Lists wallets in a RecyclerView, filling three TextViews of an inflated wallet_item_cell row
 * with the holder's name, phone and monthly credit limit. The currency and the hide flag are
 * shared by all rows and read at bind time, so they apply to rows bound after they are set. The
 * limit line stays hidden unless setHideMonthlyUsage(false) is called. setItems replaces the list
 * and notifies, while add only appends.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.user.WalletDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WalletItemCellAdapter extends RecyclerView.Adapter<WalletItemCellAdapter.ViewHolder> {

    /**
     * Owned list; setItems copies any Collection's entries into it in iteration order.
     */
    private List<WalletDto> walletDtos = new ArrayList<>();
    /**
     * Used only to format the limit; stays null until setCurrency is called.
     */
    private Currency currency;
    /**
     * True by default, so the limit line is GONE unless a caller turns it off.
     */
    private boolean hideMonthlyUsage = true;

    public WalletItemCellAdapter(){
        super();
    }

    public void destroy() {
        walletDtos.clear();
        // After this, every method touching the list throws NullPointerException, so destroy must
        // be the last call.
        walletDtos = null;
    }

    public WalletDto getItemByPosition(int position) {
        // Positions outside 0 to size-1 give null instead of throwing.
        if (position >= 0 && position < walletDtos.size()) {
            return walletDtos.get(position);
        } else {
            return null;
        }

    }

    public void setItems(Collection<WalletDto> wallets){
        this.walletDtos.clear();
        this.walletDtos.addAll(wallets);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WalletDto item = walletDtos.get(position);
        View itemView = holder.itemView;
        TextView walletAssignedTo = itemView.findViewById(R.id.wallet_item_cell_assigned_to);
        TextView walletPhone = itemView.findViewById(R.id.wallet_item_cell_phone);
        TextView walletMonthlyUsageLimitView = itemView.findViewById(R.id.wallet_item_cell_monthly_usage_limit);
        String lastName = item.getCustomerDetailLastName();
        String firstName = item.getCustomerDetailFirstName();
        // Read up front but used only when the limit line is shown.
        BigDecimal monthlyUsage = item.getMonthlyCreditLimit();

        // Printed as last name, comma, first name.
        walletAssignedTo.setText(String.format("%s, %s", lastName, firstName));

        String phone = item.getCustomerDetailMobilePhone();
        // A null or empty phone falls back to the common_na string.
        if (phone != null && !phone.isEmpty()) {
            walletPhone.setText(phone);
        }
        else {
            walletPhone.setText(R.string.common_na);
        }

        // Visibility is set on both branches because a recycled row may carry the other state from
        // its last item.
        if (hideMonthlyUsage){
            walletMonthlyUsageLimitView.setVisibility(View.GONE);
        }
        else {
            walletMonthlyUsageLimitView.setVisibility(View.VISIBLE);
            // A null or zero limit reads as no limit: 0 and 0.00 both give floatValue 0 and pick
            // the no-limit text, while 25.50 is formatted with the currency.
            if (monthlyUsage == null || monthlyUsage.floatValue() == 0f) {
                walletMonthlyUsageLimitView.setText(R.string.adapter_wallet_item_no_limit);
            }
            else {
                walletMonthlyUsageLimitView.setText(CurrencyUtils.formatPlainPrice(itemView.getContext(), monthlyUsage, currency));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.wallet_item_cell, viewGroup, false);
        return new ViewHolder(view);
    }

    public boolean add(WalletDto walletDto) {
        // A wallet already present by equals is refused with false; no notify follows.
        return !walletDtos.contains(walletDto) && walletDtos.add(walletDto);
    }

    @Override
    public int getItemCount() {
        return walletDtos.size();
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setHideMonthlyUsage(boolean hide) {
        this.hideMonthlyUsage = hide;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
