/*
 * Groups a manufacturer name with a list of CarModelDto entries; the list reference is stored and
 * returned as is, so it may be null and is shared with the caller.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import java.util.List;

public class CarModelManufacturerDto extends PersistentEntityDto {
    private String name;
    private List<CarModelDto> carModelDtos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CarModelDto> getCarModelDtos() {
        return carModelDtos;
    }

    public void setCarModelDtos(List<CarModelDto> carModelDtos) {
        this.carModelDtos = carModelDtos;
    }
}
