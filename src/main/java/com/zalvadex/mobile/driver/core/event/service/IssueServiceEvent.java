/*
 * Service event with no data; its type alone is the message.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;

public class IssueServiceEvent extends Event<Object> {
	
	public IssueServiceEvent() {
	}

}
