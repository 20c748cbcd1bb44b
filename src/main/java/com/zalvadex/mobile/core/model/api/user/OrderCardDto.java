/*
 * Describes one card order for the API as a quantity with a form factor and a card type, each set
 * and read independently through plain accessors.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.enums.CardType;
import com.zalvadex.mobile.core.model.api.enums.FormFactor;
import java.io.Serializable;

public class OrderCardDto implements Serializable {
    /**
     * Boxed, so it can be null, and nothing here checks that it is positive; unboxing a null count
     * throws NullPointerException.
     */
    private Integer quantity;
    private FormFactor formFactor;
    private CardType cardType;

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public FormFactor getFormFactor() {
        return formFactor;
    }

    public void setFormFactor(FormFactor formFactor) {
        this.formFactor = formFactor;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }
}
