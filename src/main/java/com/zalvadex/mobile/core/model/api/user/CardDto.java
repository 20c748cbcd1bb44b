/*
 * Describes one card by its visible number and three enum values for status, type and form factor,
 * plus a customerDetailId, on top of inherited PersistentEntityDto fields.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.CardStatus;
import com.zalvadex.mobile.core.model.api.enums.CardType;
import com.zalvadex.mobile.core.model.api.enums.FormFactor;

public class CardDto extends PersistentEntityDto {
    /**
     * A plain Long id, not a CustomerDetailDto reference; CustomerDetailDto in turn holds a list
     * of CardDto, so the two sides can only be matched by this id.
     */
    private Long customerDetailId;
    /**
     * Stored as a String exactly as set; no masking or formatting happens in this class.
     */
    private String visibleNumber;
    private CardStatus cardStatus;
    private CardType cardType;
    private FormFactor formFactor;

    public Long getCustomerDetailId() {
        return customerDetailId;
    }

    public void setCustomerDetailId(Long customerDetailId) {
        this.customerDetailId = customerDetailId;
    }

    public String getVisibleNumber() {
        return visibleNumber;
    }

    public void setVisibleNumber(String visibleNumber) {
        this.visibleNumber = visibleNumber;
    }

    public CardStatus getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(CardStatus cardStatus) {
        this.cardStatus = cardStatus;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public FormFactor getFormFactor() {
        return formFactor;
    }

    public void setFormFactor(FormFactor formFactor) {
        this.formFactor = formFactor;
    }
}
