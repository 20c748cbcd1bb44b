/*
 * Service result event for favourites: typed at construction, with a landmark, a station and an
 * error type attached by setters, each null until set.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto;
import com.zalvadex.mobile.driver.core.model.FavoriteServiceEventType;

public class FavoriteServiceEvent extends Event<Object> {
	
	private CustomerLandmarkDto landmark;

	/**
	 * Stored apart from the landmark; setting one does not clear the other.
	 */
	private StationDto station;

	private ErrorType errorType;
	
	private FavoriteServiceEventType type;
	
	public FavoriteServiceEvent(FavoriteServiceEventType type) {
		this.type = type;
	}
	
	public void setErrorType(ErrorType errorType) {
		this.errorType = errorType;
	}
	
	public void setLandmark(CustomerLandmarkDto landmark) {
		this.landmark = landmark;
	}
	
	public void setStation(StationDto station) {
		this.station = station;
	}

}
