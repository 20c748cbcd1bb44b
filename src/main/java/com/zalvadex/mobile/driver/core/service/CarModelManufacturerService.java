package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto;
import com.zalvadex.mobile.core.service.ApiCallback;

import java.util.List;

/**
 * The car manufacturers and their models, to pick a vehicle from.
 */
public interface CarModelManufacturerService {

    void findAll(ApiCallback<List<CarModelManufacturerDto>> apiCallback);
}
