/*
 * Pairs a ChargingSpeed enum value with a minimum and a maximum Float kWh bound, on top of what
 * PersistentEntityDto provides.
 */
package com.zalvadex.mobile.core.model.api.sp;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;

public class ServiceProviderChargingSpeedDto extends PersistentEntityDto {
    private ChargingSpeed chargingSpeed;
    /**
     * No check ties minKwh to maxKwh, so a minimum above the maximum, or a null bound, is stored
     * as given.
     */
    private Float minKwh;
    private Float maxKwh;

    public ChargingSpeed getChargingSpeed() {
        return chargingSpeed;
    }

    public void setChargingSpeed(ChargingSpeed chargingSpeed) {
        this.chargingSpeed = chargingSpeed;
    }

    public Float getMinKwh() {
        return minKwh;
    }

    public void setMinKwh(Float minKwh) {
        this.minKwh = minKwh;
    }

    public Float getMaxKwh() {
        return maxKwh;
    }

    public void setMaxKwh(Float maxKwh) {
        this.maxKwh = maxKwh;
    }
}
