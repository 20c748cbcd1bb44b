/*
 * Describes reservation terms by id: a currency, a reservation length, and three fees for
 * reserving, not showing up and cancelling. It is a Serializable value with direct accessors and
 * does not extend PersistentEntityDto.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.enums.Currency;
import java.io.Serializable;
import java.math.BigDecimal;

public class BillingReservationDataDto implements Serializable {
    private Long billingReservationTermsId;
    private Currency currency;
    /**
     * reservationLength is a Float whose unit is not fixed here, and floating point stores values
     * such as 0.1 only approximately.
     */
    private Float reservationLength;
    /**
     * The three fees share the single currency field and are never combined here. Each may be
     * null, and BigDecimal.equals treats 2.0 and 2.00 as different.
     */
    private BigDecimal reservationFee;
    private BigDecimal noShowFee;
    private BigDecimal cancellationFee;

    public Long getBillingReservationTermsId() {
        return billingReservationTermsId;
    }

    public void setBillingReservationTermsId(Long billingReservationTermsId) {
        this.billingReservationTermsId = billingReservationTermsId;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Float getReservationLength() {
        return reservationLength;
    }

    public void setReservationLength(Float reservationLength) {
        this.reservationLength = reservationLength;
    }

    public BigDecimal getReservationFee() {
        return reservationFee;
    }

    public void setReservationFee(BigDecimal reservationFee) {
        this.reservationFee = reservationFee;
    }

    public BigDecimal getNoShowFee() {
        return noShowFee;
    }

    public void setNoShowFee(BigDecimal noShowFee) {
        this.noShowFee = noShowFee;
    }

    public BigDecimal getCancellationFee() {
        return cancellationFee;
    }

    public void setCancellationFee(BigDecimal cancellationFee) {
        this.cancellationFee = cancellationFee;
    }
}
