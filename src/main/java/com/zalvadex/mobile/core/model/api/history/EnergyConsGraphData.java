/*
 * Data for an energy graph: a list of EnergyConsGraphItem points plus a time frame in minutes.
 * Both fields start null.
 */
package com.zalvadex.mobile.core.model.api.history;

import java.io.Serializable;
import java.util.List;

public class EnergyConsGraphData implements Serializable {
    private Integer timeFrameInMinutes;
    /**
     * Each item carries its own timestamp, supplied energy and power mode. The getter returns the
     * stored list, not a copy.
     */
    private List<EnergyConsGraphItem> chargeTransactionEnergyStatistics;

    public Integer getTimeFrameInMinutes() {
        return timeFrameInMinutes;
    }

    public void setTimeFrameInMinutes(Integer timeFrameInMinutes) {
        this.timeFrameInMinutes = timeFrameInMinutes;
    }

    public List<EnergyConsGraphItem> getChargeTransactionEnergyStatistics() {
        return chargeTransactionEnergyStatistics;
    }

    public void setChargeTransactionEnergyStatistics(List<EnergyConsGraphItem> chargeTransactionEnergyStatistics) {
        this.chargeTransactionEnergyStatistics = chargeTransactionEnergyStatistics;
    }
}
