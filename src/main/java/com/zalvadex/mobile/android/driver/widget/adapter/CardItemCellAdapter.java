/*
 * Shows the user's cards as rows with an icon, the visible card number and a localized status
 * label. setItems and add fill a private list, and destroy empties and drops it, so it must come
 * last. onBindViewHolder reads the row's CardDto, picks the icon from the card type and the icon
 * tint from the status, and hides the number for some statuses.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.core.model.api.enums.CardStatus;
import com.zalvadex.mobile.core.model.api.enums.CardType;
import com.zalvadex.mobile.core.model.api.user.CardDto;

import java.util.ArrayList;
import java.util.List;

public class CardItemCellAdapter extends RecyclerView.Adapter<CardItemCellAdapter.ViewHolder> {

    //region Fields
    private List<CardDto> cardDtos = new ArrayList<>();
    //endregion

    //region UI Members Methods
    public void destroy() {
        cardDtos.clear();
        cardDtos = null;
    }

    @Nullable
    public CardDto getItemByPosition(int position) {
        CardDto result = null;

        // Positions outside the list give null rather than an exception.
        if (position >= 0 && position < cardDtos.size()) {
            result = cardDtos.get(position);
        }

        return result;
    }

    @Override
    public int getItemCount() {
        return cardDtos.size();
    }

    /**
     * Replaces the contents with a copy of list and rebinds all rows; list must not be null, or
     * addAll throws.
     */
    public void setItems(List<CardDto> list) {
        cardDtos.clear();
        cardDtos.addAll(list);
        notifyDataSetChanged();
    }
    //endregion

    //region ListAdapter Methods
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        CardDto cardDto = cardDtos.get(position);
        View view = viewHolder.itemView;
        view.getResources();

        CardStatus cardStatus = cardDto.getCardStatus();
        // EnumUtil turns the status into display text using the row's context.
        String cardStatusTitle = EnumUtil.getEnumLabel(view.getContext(), cardStatus);

        // The child views are looked up on every bind, since the ViewHolder holds no references to
        // them.
        ImageView cardIcon = (ImageView) view.findViewById(R.id.card_item_cell_icon);
        TextView visibleNumber = (TextView) view.findViewById(R.id.card_item_cell_visible_number);
        TextView status = (TextView) view.findViewById(R.id.card_item_cell_status);

        //Set field values
        status.setText(cardStatusTitle);
        visibleNumber.setText(cardDto.getVisibleNumber());

        //Set icon image
        if (cardDto.getCardType() == CardType.VEHICLE_ID) {
            // Only VEHICLE_ID cards get the car icon; every other type, null included, falls back
            // to the card icon.
            cardIcon.setImageResource(R.drawable.ic_car_black_48dp);
        } else {
            //Default
            cardIcon.setImageResource(R.drawable.ic_credit_card_black_48dp);
        }

        //Set icon color
        if (cardStatus == CardStatus.ORDERED || cardStatus == CardStatus.PENDING || cardStatus == CardStatus.SENT) {
            // ORDERED, PENDING and SENT share this tint. A status outside all four groups, or
            // null, sets no filter here and leaves the icon's filter as it was.
            cardIcon.setColorFilter(Color.parseColor("#E77C0F"));
        } else if (cardStatus == CardStatus.ACTIVE) {
            // ACTIVE has a tint of its own.
            cardIcon.setColorFilter(Color.parseColor("#9FB32B"));
        } else if (cardStatus == CardStatus.SUSPENDED || cardStatus == CardStatus.CANCELLED
                || cardStatus == CardStatus.BLOCKED || cardStatus == CardStatus.EXPIRED
                || cardStatus == CardStatus.DESTROYED || cardStatus == CardStatus.INACTIVE
                || cardStatus == CardStatus.LOST || cardStatus == CardStatus.STOLEN) {
            // All eight statuses in this condition share one tint.
            cardIcon.setColorFilter(Color.parseColor("#D40001"));
        } else if (cardStatus == CardStatus.NOT_IN_USE_IN_DEFAULT) {
            // NOT_IN_USE_IN_DEFAULT gets a separate tint.
            cardIcon.setColorFilter(Color.parseColor("#4E4E4E"));
        }



        //Hide card visible number while the card is ordered or sent
        visibleNumber.setVisibility(cardStatus == CardStatus.ORDERED || cardStatus == CardStatus.SENT ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.card_item_cell, viewGroup, false);

        return new ViewHolder(view);
    }
    //endregion

    //region List Methods
    public boolean add(CardDto cardDto) {
        // Rejects a card already in the list by equals and returns false; otherwise it appends and
        // returns true. No notify call is made, so the caller must refresh the RecyclerView.
        return !cardDtos.contains(cardDto) && cardDtos.add(cardDto);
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
