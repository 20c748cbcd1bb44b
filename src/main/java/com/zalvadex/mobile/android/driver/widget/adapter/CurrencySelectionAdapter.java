/*
 * Lets the user pick one currency from a list shown as radio buttons. The adapter keeps the index
 * of the checked entry, or -1 for none. A tap goes through the holder's listener to the adapter,
 * which stores the new index and rebinds every row so that only one stays checked. It then calls
 * the external listener if one is set. setSelectedCurrency and getSelectedCurrency set and read
 * the same index from code.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.core.model.api.user.BillingSpCurrencyDto;

import java.util.List;

public class CurrencySelectionAdapter extends RecyclerView.Adapter<CurrencySelectionAdapter.ViewHolder> {

    public interface OnCurrencySelectedListener {
        void onCurrencySelected(BillingSpCurrencyDto selectedCurrency);
    }

    List<BillingSpCurrencyDto> data;
    /**
     * Index into data of the checked entry, or -1 when nothing is selected.
     */
    int selectedPosition = -1;
    OnCurrencySelectedListener externalListener;

    public CurrencySelectionAdapter(List<BillingSpCurrencyDto> data) {

        // Keeps the caller's list itself, not a copy, so positions and indexOf results follow that
        // list.
        this.data = data;
    }

    public BillingSpCurrencyDto getSelectedCurrency() {

        if (selectedPosition == -1)
            return null;
        else
            return data.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bind(data.get(position));
        // Every bind sets the checked state, so a recycled button never keeps a stale check.
        holder.setSelected(position == selectedPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_register_currency, parent, false));

        // The listener is attached once per holder; because the holder reports whichever dto it
        // was last bound to, it stays right after recycling.
        holder.setOnCurrencySelectedListener(selectedCurrency -> {

            // indexOf matches by equals and takes the first match.
            selectedPosition = data.indexOf(selectedCurrency);
            notifyDataSetChanged();

            if (externalListener != null)
                externalListener.onCurrencySelected(selectedCurrency);
        });

        return holder;
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    public void setOnCurrencySelectedListener(OnCurrencySelectedListener externalListener) {

        this.externalListener = externalListener;
    }

    /**
     * For null it returns false and leaves the selection alone. Otherwise the index is replaced,
     * so an unknown currency clears it: with data [A, B], passing B selects 1 and returns true,
     * and passing C sets -1 and returns false. Rows are not rebound here.
     */
    public boolean setSelectedCurrency(BillingSpCurrencyDto currency) {

        boolean selectedCurrencyIsInTheList = false;

        if (currency == null)
            return selectedCurrencyIsInTheList;

        selectedPosition = data.indexOf(currency);
        selectedCurrencyIsInTheList = selectedPosition != -1;

        return selectedCurrencyIsInTheList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatRadioButton currencyText;
        BillingSpCurrencyDto dto;

        public ViewHolder(View itemView) {

            super(itemView);
            currencyText = itemView.findViewById(R.id.item_register_currency_button);
        }

        public void bind(BillingSpCurrencyDto dto) {

            this.dto = dto;
            // Html.fromHtml renders the currency markup, and %s takes its toString, so only the
            // plain rendered text follows the display country code in the label.
            currencyText.setText(String.format("%s (%s)",
                                               dto.getDisplayCountryCode(),
                                               Html.fromHtml(dto.getCurrency()
                                                                .getCurrencyAsHtml())));
        }

        public void setOnCurrencySelectedListener(OnCurrencySelectedListener externalListener) {

            currencyText.setOnClickListener(view -> externalListener.onCurrencySelected(dto));
        }

        public void setSelected(boolean selected) {

            currencyText.setChecked(selected);
        }
    }
}
