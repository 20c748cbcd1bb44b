/*
 * Page event with a payment method id and a primary flag that can be set by chaining.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class PaymentMethodPageEvent extends PageEvent<Object> {

    private Long paymentMethodId;
    boolean primary = false;

    /**
     * -1 stands for no payment method id.
     */
    public PaymentMethodPageEvent() {
        paymentMethodId = -1L;
    }

    public PaymentMethodPageEvent(Long paymentMethodId) {
        // Null becomes -1, so getPaymentMethodId never returns null.
        this.paymentMethodId = paymentMethodId == null ? -1L : paymentMethodId;
    }

    public Long getPaymentMethodId() {
        return paymentMethodId;
    }

    public boolean getPrimary() { return primary; }

    /**
     * Returns this so it can follow a constructor, e.g. new
     * PaymentMethodPageEvent(5L).setPrimary(true).
     */
    public PaymentMethodPageEvent setPrimary(boolean primary) {
        this.primary = primary;
        return this;
    }

}
