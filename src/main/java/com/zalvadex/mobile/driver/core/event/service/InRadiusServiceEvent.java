/*
 * Service result event tagged with a key, so a receiver can pick out events for its own request
 * through matchesKey; the type is fixed at construction and a station and socket are set
 * afterwards.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.driver.core.model.InRadiusServiceEventType;

public class InRadiusServiceEvent extends Event<Object> {
	
	private String key;
	
	private StationDto station;
	
	private StationSocketDto socket;

	private InRadiusServiceEventType type;
	
	public InRadiusServiceEvent(String key, InRadiusServiceEventType type) {
		this.key = key;
		this.type = type;
	}
	
	/**
	 * Null-aware key comparison: two nulls match, a null argument against a set key does not, and
	 * otherwise String.equals decides, so matchesKey("a") is true when the stored key is "a" and
	 * false when it is null.
	 */
	public boolean matchesKey(String key) {
		if ((key == null) && (this.key == null))
			return true;
		if (key != null)
			return key.equals(this.key);
		return false;
	}
	
	public InRadiusServiceEventType getType() {
		return type;
	}
	
	public void setSocket(StationSocketDto socket) {
		this.socket = socket;
	}
	
	public void setStation(StationDto station) {
		this.station = station;
	}

}
