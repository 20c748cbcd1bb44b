/*
 * Declares create, list, update and delete calls for the driver's cars. None of them returns a
 * value; each hands its result to an ApiCallback.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.zalvadex.mobile.core.service.ApiCallback;

import java.util.List;

import kotlin.Unit;

/**
 * The driver's vehicles.
 */
public interface CustomerCarService {

    void createCustomerCar(CustomerCarDto customerCarDto, ApiCallback<CustomerCarDto> apiCallback);

    /**
     * Deleting yields no car, so this callback carries Kotlin's Unit instead of a CustomerCarDto.
     */
    void deleteCustomerCar(long id, ApiCallback<Unit> apiCallback);

    void findCustomerCars(ApiCallback<List<CustomerCarDto>> apiCallback);

    void updateCustomerCar(CustomerCarDto customerCarDto, ApiCallback<CustomerCarDto> apiCallback);
}
