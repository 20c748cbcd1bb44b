/*
 * Holds a driver's charging preferences, with defaults set when the object is constructed: boost
 * off, departure at hour 7 minute 0, start battery LEVEL_0_25 and car id 0.
 */
package com.zalvadex.mobile.core.model.api.station;

import java.io.Serializable;

public class ChargingPreferencesDto implements Serializable {
    private Boolean boostCharging = false;
    /**
     * Hour and minute are separate Integers with no range check, so a new instance reads as 07:00,
     * and the setters accept a value such as 25, or null, unchanged.
     */
    private Integer departureHour = 7;
    private Integer departureMinute = 0;
    /**
     * Defaults to the first BatteryLevel, whose text is 0-25%.
     */
    private BatteryLevel startBatteryLevel = BatteryLevel.LEVEL_0_25;
    private Long customerCarId = 0L;

    public Boolean getBoostCharging() {
        return boostCharging;
    }

    public void setBoostCharging(Boolean boostCharging) {
        this.boostCharging = boostCharging;
    }

    public Integer getDepartureHour() {
        return departureHour;
    }

    public void setDepartureHour(Integer departureHour) {
        this.departureHour = departureHour;
    }

    public Integer getDepartureMinute() {
        return departureMinute;
    }

    public void setDepartureMinute(Integer departureMinute) {
        this.departureMinute = departureMinute;
    }

    public BatteryLevel getStartBatteryLevel() {
        return startBatteryLevel;
    }

    public void setStartBatteryLevel(BatteryLevel startBatteryLevel) {
        this.startBatteryLevel = startBatteryLevel;
    }

    public Long getCustomerCarId() {
        return customerCarId;
    }

    public void setCustomerCarId(Long customerCarId) {
        this.customerCarId = customerCarId;
    }
}
