/*
 * Page event with an optional member id.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class MemberPageEvent extends PageEvent<Object> {
	
	private Long memberId;
	
	/**
	 * -1 stands for no member id; the other constructor stores its argument as given, null
	 * included.
	 */
	public MemberPageEvent() {
		memberId = -1L;
	}
	
	public MemberPageEvent(Long memberId) {
		this.memberId = memberId;
	}

	public Long getMemberId() {
		return memberId;
	}
	
}
