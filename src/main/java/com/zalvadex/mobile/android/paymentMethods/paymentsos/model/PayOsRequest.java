/*
 * Immutable request body for PayOsService.submit. Jackson writes each private field under its
 * @JsonProperty name, so number is sent as card_number and cvv2 as credit_card_cvv.
 */
package com.zalvadex.mobile.android.paymentMethods.paymentsos.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PayOsRequest {

    public static final String TYPE_CREDIT = "credit_card";

    @JsonProperty("token_type")
    private final String tokenType;

    @JsonProperty("expiration_date")
    private final String expDate;

    @JsonProperty("card_number")
    private final String number;

    @JsonProperty("holder_name")
    private final String name;

    @JsonProperty("credit_card_cvv")
    private final String cvv2;

    public PayOsRequest(final String tokenType, final String expDate, final String number, final String name, final String cvv2) {
        this.tokenType = tokenType;
        this.expDate = expDate;
        this.number = number;
        this.name = name;
        this.cvv2 = cvv2;
    }

    /**
     * Shortcut for credit cards that sets tokenType to TYPE_CREDIT, which serializes as token_type
     * "credit_card". The argument order is expiry, number, name, CVV, and values are stored as
     * given with no format checks.
     */
    public PayOsRequest(final String expDate, final String number, final String name, final String cvv2) {
        this.tokenType = PayOsRequest.TYPE_CREDIT;
        this.expDate = expDate;
        this.number = number;
        this.name = name;
        this.cvv2 = cvv2;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getTokenType() {
        return tokenType;
    }
}
