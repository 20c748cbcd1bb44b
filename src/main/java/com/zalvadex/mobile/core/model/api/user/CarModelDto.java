/*
 * Holds one car model name on top of the fields inherited from PersistentEntityDto.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;

public class CarModelDto extends PersistentEntityDto {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
