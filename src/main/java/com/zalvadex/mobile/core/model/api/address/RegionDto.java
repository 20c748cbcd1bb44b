/*
 * Holds a region's name as one mutable field on top of PersistentEntityDto, read and written
 * through a plain getter and setter with no checks.
 */
package com.zalvadex.mobile.core.model.api.address;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;

public class RegionDto extends PersistentEntityDto {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
