/*
 * Reports a charge transaction's id and duration together with a boost flag and a charging
 * preferences object, each stored as given.
 */
package com.zalvadex.mobile.core.model.api.station;

import java.io.Serializable;

public class ChargeTransactionDurationAndBoostDto implements Serializable {
    private Long transactionId;
    private Long txDuration;
    /**
     * This flag and ChargingPreferencesDto.boostCharging are separate fields, and nothing here
     * keeps them equal, so a reader has to decide which one applies.
     */
    private Boolean boostEnabled;
    /**
     * Held by reference; when it is null, none of the preference defaults apply.
     */
    private ChargingPreferencesDto chargingPreferencesDto;

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public Long getTxDuration() {
        return txDuration;
    }

    public void setTxDuration(Long txDuration) {
        this.txDuration = txDuration;
    }

    public Boolean getBoostEnabled() {
        return boostEnabled;
    }

    public void setBoostEnabled(Boolean boostEnabled) {
        this.boostEnabled = boostEnabled;
    }

    public ChargingPreferencesDto getChargingPreferencesDto() {
        return chargingPreferencesDto;
    }

    public void setChargingPreferencesDto(ChargingPreferencesDto chargingPreferencesDto) {
        this.chargingPreferencesDto = chargingPreferencesDto;
    }
}
