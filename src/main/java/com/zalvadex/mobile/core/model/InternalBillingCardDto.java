/*
 * Holds card details entered in the app and converts them to and from the API's BillingCardDto.
 * toBillingCard copies the app-side fields onto an API card and stamps the return URL and the
 * Android device type; the BillingCardDto constructor reads a saved card back. The two directions
 * are not symmetric: currency and cvv are never written to the API card, and paymentMethodType and
 * the external-gateway flag are not read from it.
 */
package com.zalvadex.mobile.core.model;

import android.content.Context;

import com.adyen.checkout.redirect.RedirectComponent;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.BillingCardType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.DeviceType;
import com.zalvadex.mobile.core.model.api.enums.PaymentMethodType;
import com.zalvadex.mobile.core.util.StringUtil;

public class InternalBillingCardDto {
    String customerEmail;
    PaymentMethodType paymentMethodType;
    String cvv;
    Currency currency;
    String cardNumber;
    BillingCardType cardType;
    Long id;
    String nameOnCard;
    String token;
    Integer expMonth;
    Integer expYear;
    /**
     * Defaults to false and stays false when built from a BillingCardDto, because that constructor
     * does not copy it.
     */
    boolean isManagedByExternalGateway = false;

    /**
     * Leaves every field null or false; the setters fill them in.
     */
    public InternalBillingCardDto() {
    }


    public BillingCardDto toBillingCard(Context context) {
        // Passes null, so a fresh BillingCardDto is created.
        return toBillingCard(context, null);
    }

    /**
     * Fills the given card, or a new one if it is null, and returns it. Fields not set below are
     * left as they were on a given card; the id of a saved card goes with it, so the server updates
     * that card.
     */
    public BillingCardDto toBillingCard(Context context, BillingCardDto card) {
        if (card == null) {
            card = new BillingCardDto();
        }
        // Every field below is written even when null, so a null id or name here clears that value
        // on a given card.
        card.setId(id);
        card.setNameOnCard(nameOnCard);
        card.setCustomerDetailEmail(customerEmail);
        // Sends the number through StringUtil.maskCardNumber rather than as stored; getCardNumber
        // still returns the stored value.
        card.setCardNumber(StringUtil.maskCardNumber(cardNumber));
        card.setCardType(cardType);
        card.setToken(token);
        card.setExpiryMonth(expMonth);
        card.setExpiryYear(expYear);
        card.setManagedByExternalGateway(isManagedByExternalGateway);
        card.setPaymentMethodType(paymentMethodType);
        // The return URL comes from Adyen's RedirectComponent for this context, so a Context is
        // required.
        card.setReturnUrl(RedirectComponent.getReturnUrl(context));
        // The device type is always ANDROID, whatever a given card held.
        card.setCustomerDetailUserDeviceType(DeviceType.ANDROID);
        return card;
    }


    public String getCardNumber() {
        return cardNumber;
    }

    public BillingCardType getCardType() {
        return cardType;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCvv() {
        return cvv;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public Long getId() {
        return id;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getToken() {
        return token;
    }

    public boolean isManagedByExternalGateway() {
        return isManagedByExternalGateway;
    }


    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(BillingCardType cardType) {
        this.cardType = cardType;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpMonth(Integer expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(Integer expYear) {
        this.expYear = expYear;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setManagedByExternalGateway(boolean managedByExternalGateway) {
        isManagedByExternalGateway = managedByExternalGateway;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setPaymentMethodType(PaymentMethodType paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * A null card leaves the object as the no-argument constructor would.
     */
    public InternalBillingCardDto(BillingCardDto card) {
        if (card == null) {
            return;
        }
        this.id = card.getId();
        this.nameOnCard = card.getNameOnCard();
        this.customerEmail = card.getCustomerDetailEmail();
        // The card number is kept as the API card holds it, so a later toBillingCard passes that
        // value through maskCardNumber again.
        this.cardNumber = card.getCardNumber();
        this.cardType = card.getCardType();
        this.token = card.getToken();
        this.expMonth = card.getExpiryMonth();
        this.expYear = card.getExpiryYear();
    }

}
