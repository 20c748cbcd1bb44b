/*
 * Page event with no data; the constructor only calls the superclass.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class MemberWalletsPageEvent extends PageEvent<Object> {
	
	public MemberWalletsPageEvent() {
		super();
	}
	
}
