/*
 * Wraps a list of EnergyPriceDto points under data; the getter returns the stored list itself.
 */
package com.zalvadex.mobile.core.model.api.history;

import java.io.Serializable;
import java.util.List;

public class EnergyPriceListDto implements Serializable {
    private List<EnergyPriceDto> data;

    public List<EnergyPriceDto> getData() {
        return data;
    }

    public void setData(List<EnergyPriceDto> data) {
        this.data = data;
    }
}
