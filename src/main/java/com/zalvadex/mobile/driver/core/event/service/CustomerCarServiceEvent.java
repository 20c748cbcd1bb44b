/*
 * Service result event for a customer's car: the type is set at construction, and an error or the
 * car is attached afterwards, each null until set.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.zalvadex.mobile.driver.core.model.CustomerCarServiceEventType;

public class CustomerCarServiceEvent extends Event<Object> {
	
	private ErrorMessage error;
	
	private CustomerCarDto car;	
	
	private CustomerCarServiceEventType type;
	
	/**
	 * Only the type is required; the error and car are optional.
	 */
	public CustomerCarServiceEvent(CustomerCarServiceEventType type) {
		this.type = type;
	}
	
	public ErrorMessage getError() {
		return error;
	}
	
	public CustomerCarServiceEventType getType() {
		return type;
	}
	
	public void setError(ErrorMessage error) {
		this.error = error;
	}
	
	public void setCar(CustomerCarDto car) {
		this.car = car;
	}
}
