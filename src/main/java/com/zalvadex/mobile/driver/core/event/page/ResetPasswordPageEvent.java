/*
 * Page event carrying an email address, stored exactly as passed in.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class ResetPasswordPageEvent extends PageEvent<Object> {
	
	String email;

	public ResetPasswordPageEvent(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}
	
}
