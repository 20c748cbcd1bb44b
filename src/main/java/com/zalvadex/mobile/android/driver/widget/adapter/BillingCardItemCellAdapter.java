/*
 * Shows a list of billing cards in a RecyclerView, one inflated cell per BillingCardDto. The
 * adapter owns a private list that setItems replaces and add appends to, and getItemCount,
 * getItemByPosition and onBindViewHolder all read from it. onCreateViewHolder only inflates the
 * cell layout. onBindViewHolder looks up each child view and fills or hides it from the card's
 * fields, so every optional field is reset on each bind of a recycled cell.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.BillingCardType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BillingCardItemCellAdapter extends RecyclerView.Adapter<BillingCardItemCellAdapter.ViewHolder> {

    //region Fields
    private List<BillingCardDto> billingCardDtos = new ArrayList<>();
    //endregion

    //region UI Members Methods
    public void destroy() {
        // Drops the list, so destroy has to be the last call: every other method reads
        // billingCardDtos and would throw once it is null.
        billingCardDtos.clear();
        billingCardDtos = null;
    }

    /**
     * Joins month and year with a slash, with no zero padding, and puts XX for a missing part; for
     * example month 7 with a null year gives 7/XX. onBindViewHolder only calls it when both parts
     * are present.
     */
    String formatExpiredDate(Integer expiryMonth,Integer expiryYear){
        String expireDate = "";
        expireDate += expiryMonth != null ? expiryMonth.toString() : "XX";
        expireDate += "/";
        expireDate += expiryYear != null ? expiryYear.toString() : "XX";
        return expireDate;
    }

    @Nullable
    public BillingCardDto getItemByPosition(int position) {
        BillingCardDto result = null;

        // Positions outside the list, including RecyclerView.NO_POSITION (-1), give null instead
        // of an exception.
        if (position >= 0 && position < billingCardDtos.size()) {
            result = billingCardDtos.get(position);
        }

        return result;
    }

    @Override
    public int getItemCount() {
        return billingCardDtos.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's collection do
     * not reach the adapter; a null collection makes addAll throw. notifyDataSetChanged then
     * rebinds every visible cell.
     */
    public void setItems(Collection<BillingCardDto> list) {
        billingCardDtos.clear();
        billingCardDtos.addAll(list);
        notifyDataSetChanged();
    }
    //endregion

    //region ListAdapter Methods
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        BillingCardDto billingCardDto = billingCardDtos.get(position);
        View view = viewHolder.itemView;

        // The child views are looked up on every bind, because the ViewHolder keeps no references
        // to them.
        ImageView cardType = (ImageView) view.findViewById(R.id.billing_card_item_type);
        TextView expiredText= (TextView) view.findViewById(R.id.billing_card_item_expired_text);
        TextView defaultText= (TextView) view.findViewById(R.id.billing_card_item_default_text);
        TextView number = (TextView) view.findViewById(R.id.billing_card_item_number);
        TextView expiration = (TextView) view.findViewById(R.id.billing_card_item_expiration);
        TextView name = (TextView) view.findViewById(R.id.billing_card_item_name);

        BillingCardType billingCardType = billingCardDto.getCardType();

        if(billingCardType==null){
            billingCardType = BillingCardType.VISA;
        }
        cardType.setImageResource(AndroidDriverImageFactory.getCardImageRes(billingCardDto.getCardType()));
        number.setText(billingCardDto.getCardNumber());

        // Visibility is set in both branches because a recycled cell may still carry the state of
        // the previous card.
        if(billingCardDto.getNameOnCard() == null){
            name.setVisibility(View.GONE);
        }else{
            name.setVisibility(View.VISIBLE);
            name.setText(billingCardDto.getNameOnCard());
        }

        Integer expiryMonth = billingCardDto.getExpiryMonth();
        Integer expiryYear = billingCardDto.getExpiryYear();
        // The expiry line is shown only when both month and year are known; otherwise it is
        // hidden.
        if(expiryMonth != null && expiryYear != null){
            String expireData = formatExpiredDate(expiryMonth,expiryYear);
            expiration.setText(expireData);
            expiration.setVisibility(View.VISIBLE);
        }else{
            expiration.setVisibility(View.GONE);
        }

        // isExpired returns a Boolean, so it is null-checked before unboxing, and null counts as
        // not expired.
        if(billingCardDto.isExpired() != null && billingCardDto.isExpired())
            expiredText.setVisibility(View.VISIBLE);
        else
            expiredText.setVisibility(View.GONE);

        // The same null check applies to isDefault; null hides the default label.
        if(billingCardDto.isDefault() != null && billingCardDto.isDefault())
            defaultText.setVisibility(View.VISIBLE);
        else
            defaultText.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.billing_card_item_cell, viewGroup, false);

        return new BillingCardItemCellAdapter.ViewHolder(view);
    }
    //endregion

    //region List Methods
    public boolean add(BillingCardDto billingCardDto) {
        // A card already in the list by equals is rejected and false returned; a new card is
        // appended and true returned. The RecyclerView is not notified, so the caller has to
        // refresh it for the row to appear.
        return !billingCardDtos.contains(billingCardDto) && billingCardDtos.add(billingCardDto);
    }
    //endregion

    //region Local Classes
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        //region Constructor
        public ViewHolder(View view) {
            super(view);
        }
        //endregion

    }
    //endregion

}
