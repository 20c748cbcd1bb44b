/*
 * Page event with an optional car; the no-argument constructor leaves it null.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;

public class VehiclePageEvent extends PageEvent<Object> {
	
	private CustomerCarDto car;
	
	public VehiclePageEvent() {
	}
	
	/**
	 * Used when the car object is already at hand.
	 */
	public VehiclePageEvent(CustomerCarDto car) {
		this.car = car;
	}

	public CustomerCarDto getCar() {
		return car;
	}
	
}
