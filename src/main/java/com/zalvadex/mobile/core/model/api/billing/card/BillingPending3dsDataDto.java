/*
 * Pairs a payment identification string with a BillingCardDto in one Serializable holder. The card
 * is held by reference, not copied, so later changes to that BillingCardDto are seen through
 * getBillingCardDto. Both fields start null.
 */
package com.zalvadex.mobile.core.model.api.billing.card;

import java.io.Serializable;

public class BillingPending3dsDataDto implements Serializable {
    private String paymentIdentification;
    private BillingCardDto billingCardDto;

    public String getPaymentIdentification() {
        return paymentIdentification;
    }

    public void setPaymentIdentification(String paymentIdentification) {
        this.paymentIdentification = paymentIdentification;
    }

    public BillingCardDto getBillingCardDto() {
        return billingCardDto;
    }

    public void setBillingCardDto(BillingCardDto billingCardDto) {
        this.billingCardDto = billingCardDto;
    }
}
