/*
 * Service result event for card requests: the constructor fixes the type, and setters attach an
 * error message, an error type and the card, each null until set.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CardDto;
import com.zalvadex.mobile.driver.core.model.CardServiceEventType;

public class CardServiceEvent extends Event<Object> {
	
	private ErrorMessage error;
	
	/**
	 * Kept apart from the ErrorMessage; either can be set without the other.
	 */
	private ErrorType errorType;
	
	private CardDto card;
	
	private CardServiceEventType type;
	
	public CardServiceEvent(CardServiceEventType type) {
		this.type = type;
	}
	
	public ErrorMessage getError() {
		return error;
	}
	
	public ErrorType getErrorType() {
		return errorType;
	}
	
	public CardServiceEventType getType() {
		return type;
	}
	
	public void setError(ErrorMessage error) {
		this.error = error;
	}
	
	public void setErrorType(ErrorType errorType) {
		this.errorType = errorType;
	}

	public void setCard(CardDto card) {
		this.card = card;
	}
}
