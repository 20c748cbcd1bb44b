/*
 * Service result event for billing plans: the type is fixed at construction, while the error and
 * amount are filled in afterwards by setters, so either may be null.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.driver.core.model.BillingPlanServiceEventType;

import java.math.BigDecimal;

public class BillingPlanServiceEvent extends Event<Object> {
	
	private ErrorMessage error;
	private BigDecimal amount;
	
	/**
	 * Set only in the constructor and never changed.
	 */
	private BillingPlanServiceEventType type;
	
	public BillingPlanServiceEvent(BillingPlanServiceEventType type) {
		this.type = type;
	}
	
	public ErrorMessage getError() {
		return error;
	}
	
	public BigDecimal getAmount() {
		return amount;
	}
	
	public BillingPlanServiceEventType getType() {
		return type;
	}
	
	public void setError(ErrorMessage error) {
		this.error = error;
	}
	
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
