/*
 * Service result event for customer details: the type is set at construction, and an error message
 * or the detail object is attached afterwards, each null until set.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.driver.core.model.CustomerDetailServiceEventType;

public class CustomerDetailServiceEvent extends Event<Object> {
	
	private ErrorMessage error;
	
	private CustomerDetailDto detail;	
	
	private CustomerDetailServiceEventType type;
	
	/**
	 * Only the type is required here; the error and detail are optional.
	 */
	public CustomerDetailServiceEvent(CustomerDetailServiceEventType type) {
		this.type = type;
	}
	
	public ErrorMessage getError() {
		return error;
	}
	
	public CustomerDetailServiceEventType getType() {
		return type;
	}
	
	public void setError(ErrorMessage error) {
		this.error = error;
	}
	
	public void setDetail(CustomerDetailDto detail) {
		this.detail = detail;
	}

}
