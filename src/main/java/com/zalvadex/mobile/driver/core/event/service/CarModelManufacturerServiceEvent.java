/*
 * Service result event for car model and manufacturer requests, typed at construction, with an
 * optional error type set later.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.driver.core.model.CarModelManufacturerServiceEventType;

public class CarModelManufacturerServiceEvent extends Event<Object> {

    private CarModelManufacturerServiceEventType type;
    /**
     * Package-private, so code in this package can read it directly; within this class only
     * setErrorType writes it.
     */
    ErrorType errorType;

    public CarModelManufacturerServiceEvent(CarModelManufacturerServiceEventType type) {
        this.type = type;
    }

    public CarModelManufacturerServiceEventType getType() {
        return type;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

}
