/*
 * Declares a deprecated contract for loading all car model manufacturers, reading the loaded list
 * and finding a manufacturer's index from an id.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto;

import java.util.List;

@Deprecated
public
interface CarModelManufacturerServiceOld {

    void findAll();

    List<CarModelManufacturerDto> getCarModelManufacturers();

    int getCarModelManufacturerIndexById(Long model);
}
