/*
 * Service result event for customer registration. The constructor fixes the type; setters attach
 * the controller response, customer detail, submitted form, a message and a station owner, all
 * null until set. setStationOwner returns the event so it can be chained right after construction.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.core.model.api.user.StationOwnerDto;
import com.zalvadex.mobile.driver.core.model.CustomerRegistrationServiceEventType;

public class CustomerRegistrationServiceEvent extends Event<Object> {
	
	private ControllerResponse response;
	
	private CustomerDetailDto detail;
	
	private CustomerRegistrationFormDto form;

	private CustomerRegistrationServiceEventType type;
	
	private StationOwnerDto stationOwner;
	
	private String message;
	
	public CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType type) {
		this.type = type;
	}
	
	public CustomerRegistrationServiceEventType getType() {
		return type;
	}
	
	public ControllerResponse getResponse() {
		return response;
	}
	
	public StationOwnerDto getStationOwner() {
		return stationOwner;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public void setDetail(CustomerDetailDto detail) {
		this.detail = detail;
	}
	
	public void setResponse(ControllerResponse response) {
		this.response = response;
	}
	
	public void setForm(CustomerRegistrationFormDto form) {
		this.form = form;
	}
	
	/**
	 * Returns this, so new CustomerRegistrationServiceEvent(type).setStationOwner(owner) builds
	 * and fills the event in one expression; the other setters return void and cannot chain.
	 */
	public CustomerRegistrationServiceEvent setStationOwner(StationOwnerDto stationOwner) {
		this.stationOwner = stationOwner;
		return this;
	}
}
