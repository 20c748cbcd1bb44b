/*
 * Holds the summary shown when a charge ends, copied from either a driver or an OTP stop-charge
 * message, plus a fixed sample from makeTestModel. isValid decides whether the times and energy
 * are usable.
 */
package com.zalvadex.mobile.core.model;

import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.message.DriverBillingStopChargeDtoMessage;
import com.zalvadex.mobile.core.model.api.message.OtpBillingStopChargeDtoMessage;

import java.math.BigDecimal;
import java.util.Date;

public class ChargeEndViewModel {

    public final String duration;
    public final Date startedOn;
    public final Date stoppedOn;
    public final BigDecimal totalEnergy;
    public final BigDecimal totalAmount;
    public final BigDecimal overtimePenalty;
    public final Currency currency;
    public final Long stationId;
    public Long transactionId;

    public ChargeEndViewModel(DriverBillingStopChargeDtoMessage message) {
        this.duration = message.getDuration();
        this.startedOn = message.getStartOn();
        this.stoppedOn = message.getStoppedOn();
        this.totalEnergy = message.getTotalEnergy();
        this.totalAmount = message.getChargeAmount();
        this.overtimePenalty = message.getOvertimePenalty();
        // The currency is converted by constant name, so a message currency absent from this
        // Currency enum makes valueOf throw IllegalArgumentException.
        this.currency = message.getCurrency() != null ? Currency.valueOf(message.getCurrency().name()) : null;
        this.stationId = message.getStationId();
        this.transactionId = message.getTransactionId();
    }


    public boolean isValid() {
        // Both times and the energy are required; the amounts may be null.
        if (startedOn == null || stoppedOn == null || totalEnergy == null) {
            return false;
        }
        // The check is strictly after, so equal start and stop times count as invalid.
        return stoppedOn.after(startedOn);
    }

    /**
     * transactionId is not set here and stays null.
     */
    public ChargeEndViewModel(OtpBillingStopChargeDtoMessage message) {
        this.duration = message.getDuration();
        this.startedOn = message.getStartOn();
        this.stoppedOn = message.getStoppedOn();
        this.totalEnergy = message.getTotalEnergy();
        this.totalAmount = message.getChargeAmount();
        this.overtimePenalty = message.getOvertimePenalty();
        this.currency = message.getCurrency() != null ? Currency.valueOf(message.getCurrency().name()) : null;
        this.stationId = message.getStationId();
    }

    /**
     * Sample data only; transactionId stays null.
     */
    private ChargeEndViewModel() {
        this.duration = "00:30:00";
        // The start is 35 minutes (1000*60*35 = 2,100,000 ms) before now, so isValid holds for the
        // sample.
        this.startedOn  = new Date(System.currentTimeMillis()-(1000*60*35));
        this.stoppedOn = new Date();
        totalEnergy = new BigDecimal(0.015);
        totalAmount = BigDecimal.valueOf(2);
        overtimePenalty = BigDecimal.valueOf(5);
        currency = Currency.USD;
        stationId = -1L;

    }

    public static ChargeEndViewModel makeTestModel() {
        return new ChargeEndViewModel();
    }


}
