/*
 * Holds the figures for one stopped charging session: the station and socket ids, the start and
 * stop times, the energy delivered, the amount charged, any overtime penalty and the currency. It
 * is a plain mutable bean with no logic. Each getter returns the stored reference and each setter
 * replaces it, so every field stays null until it is set. Because the class implements
 * Serializable, any field added later must also be serializable, or Java serialization of the
 * whole object fails.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.enums.Currency;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BillingStopChargeDto implements Serializable {
    private Long stationId;
    private Long stationSocketId;
    /**
     * The duration is kept as text, exactly as it was sent, and is not derived here from startOn
     * and stoppedOn, so the two can disagree.
     */
    private String duration;
    private Date startOn;
    private Date stoppedOn;
    /**
     * Money and energy use BigDecimal so that exact decimal digits are kept; compare values with
     * compareTo, because equals also compares scale and treats 2.0 and 2.00 as different.
     */
    private BigDecimal totalEnergy;
    private BigDecimal chargeAmount;
    private BigDecimal overtimePenalty;
    private Currency currency;

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public Long getStationSocketId() {
        return stationSocketId;
    }

    public void setStationSocketId(Long stationSocketId) {
        this.stationSocketId = stationSocketId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Date getStartOn() {
        return startOn;
    }

    public void setStartOn(Date startOn) {
        this.startOn = startOn;
    }

    public Date getStoppedOn() {
        return stoppedOn;
    }

    public void setStoppedOn(Date stoppedOn) {
        this.stoppedOn = stoppedOn;
    }

    public BigDecimal getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(BigDecimal totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public BigDecimal getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(BigDecimal chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public BigDecimal getOvertimePenalty() {
        return overtimePenalty;
    }

    public void setOvertimePenalty(BigDecimal overtimePenalty) {
        this.overtimePenalty = overtimePenalty;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
