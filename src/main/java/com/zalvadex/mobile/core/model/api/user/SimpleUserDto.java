/*
 * A user with name, password and customer details, carrying the persistent identity of
 * PersistentEntityDto.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;

public class SimpleUserDto extends PersistentEntityDto {
    private String name;
    private String password;
    /**
     * Holds a CustomerDetailDto under the name businessModelDto, and its accessors use that name
     * too.
     */
    private CustomerDetailDto businessModelDto;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public CustomerDetailDto getBusinessModelDto() {
        return businessModelDto;
    }

    public void setBusinessModelDto(CustomerDetailDto businessModelDto) {
        this.businessModelDto = businessModelDto;
    }
}
