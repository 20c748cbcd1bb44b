/*
 * One point of an energy graph: a timestamp, a supplied-energy amount and an EnergyPowerMode.
 */
package com.zalvadex.mobile.core.model.api.history;

import com.zalvadex.mobile.core.model.api.enums.EnergyPowerMode;
import java.io.Serializable;

public class EnergyConsGraphItem implements Serializable {
    /**
     * timestamp and suppliedEnergy start at 0 rather than null, so a new item reads as zero until
     * set. The power mode has no default and stays null.
     */
    private Long timestamp = 0L;
    private Float suppliedEnergy = 0f;
    private EnergyPowerMode energyMgmtPowerMode;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Float getSuppliedEnergy() {
        return suppliedEnergy;
    }

    public void setSuppliedEnergy(Float suppliedEnergy) {
        this.suppliedEnergy = suppliedEnergy;
    }

    public EnergyPowerMode getEnergyMgmtPowerMode() {
        return energyMgmtPowerMode;
    }

    public void setEnergyMgmtPowerMode(EnergyPowerMode energyMgmtPowerMode) {
        this.energyMgmtPowerMode = energyMgmtPowerMode;
    }
}
