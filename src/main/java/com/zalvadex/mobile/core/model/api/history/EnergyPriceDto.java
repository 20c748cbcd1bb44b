/*
 * One energy price point: a time in milliseconds and a Double held under the name kWh. Both are
 * boxed, so either can be null.
 */
package com.zalvadex.mobile.core.model.api.history;

import java.io.Serializable;

public class EnergyPriceDto implements Serializable {
    private Long timeInMilis;
    private Double kWh;

    public Long getTimeInMilis() {
        return timeInMilis;
    }

    public void setTimeInMilis(Long timeInMilis) {
        this.timeInMilis = timeInMilis;
    }

    public Double getKWh() {
        return kWh;
    }

    public void setKWh(Double kWh) {
        this.kWh = kWh;
    }
}
