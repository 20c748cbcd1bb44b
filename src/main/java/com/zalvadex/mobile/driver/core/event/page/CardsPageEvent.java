/*
 * Page event with an optional card id.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class CardsPageEvent extends PageEvent<Object> {
	
	private Long cardId;
	
	/**
	 * -1 stands for no card id.
	 */
	public CardsPageEvent() {
		cardId = -1L;
	}
	
	public CardsPageEvent(Long cardId) {
		this.cardId = cardId;
	}
	
	public Long getCardId() {
		return cardId;
	}
	
}
