/*
 * Base card record holding the card number, name on card, card type, expiry month and year, and a
 * token. BillingCardDto extends it with customer, tax and address data. Each value is stored and
 * returned exactly as it was set, and no method here transforms it.
 */
package com.zalvadex.mobile.core.model.api.billing.card;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.BillingCardType;

public class BillingCardEncryptedDto extends PersistentEntityDto {
    private String cardNumber;
    private String nameOnCard;
    private BillingCardType cardType;
    /**
     * The expiry month and year are separate boxed Integers; no method here compares them with the
     * current date, and BillingCardDto's isExpired flag is stored apart from them.
     */
    private Integer expiryMonth;
    private Integer expiryYear;
    private String token;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public BillingCardType getCardType() {
        return cardType;
    }

    public void setCardType(BillingCardType cardType) {
        this.cardType = cardType;
    }

    public Integer getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(Integer expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public Integer getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(Integer expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
