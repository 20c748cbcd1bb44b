/*
 * Service result event for payment methods: typed at construction, with an error message, an error
 * type and a billing card attached by setters and read back by getters. setErrorType returns the
 * event so it can be chained while the event is built.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.driver.core.model.PaymentMethodServiceEventType;

public class PaymentMethodServiceEvent extends Event<Object> {

    private ErrorMessage error;

    private ErrorType errorType;

    private BillingCardDto card;

    private PaymentMethodServiceEventType type;

    public PaymentMethodServiceEvent(PaymentMethodServiceEventType type) {
        this.type = type;
    }

    public ErrorMessage getError() {
        return error;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public PaymentMethodServiceEventType getType() {
        return type;
    }

    public BillingCardDto getCard() {
        return card;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    /**
     * Returns this, so new PaymentMethodServiceEvent(type).setErrorType(errorType) creates and
     * fills the event in one expression.
     */
    public PaymentMethodServiceEvent setErrorType(ErrorType errorType) {
        this.errorType = errorType;
        return this;
    }

    public void setCard(BillingCardDto card) {
        this.card = card;
    }
}
