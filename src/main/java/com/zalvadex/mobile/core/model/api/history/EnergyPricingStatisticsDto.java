/*
 * Outer wrapper of the pricing data: it holds one EnergyPriceListDto, which in turn holds the
 * EnergyPriceDto points.
 */
package com.zalvadex.mobile.core.model.api.history;

import java.io.Serializable;

public class EnergyPricingStatisticsDto implements Serializable {
    private EnergyPriceListDto energyPriceList;

    public EnergyPriceListDto getEnergyPriceList() {
        return energyPriceList;
    }

    public void setEnergyPriceList(EnergyPriceListDto energyPriceList) {
        this.energyPriceList = energyPriceList;
    }
}
