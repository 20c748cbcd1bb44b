/*
 * Page event naming a station and one of its sockets, plus a connected flag that starts false and
 * can be set after construction.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class StationSocketPageEvent extends PageEvent<Object> {
	
	private Long stationId;

	private Long socketId;

	private boolean connected = false;

	/**
	 * Both ids are stored as given; neither is checked for null.
	 */
	public StationSocketPageEvent(Long stationId, Long socketId) {
		this.stationId = stationId;
		this.socketId = socketId;
	}

	public Long getSocketId() {
		return socketId;
	}

	public Long getStationId() {
		return stationId;
	}

	public boolean getConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}
	
}
