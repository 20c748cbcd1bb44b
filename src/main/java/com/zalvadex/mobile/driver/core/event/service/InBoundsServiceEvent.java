/*
 * Service result event for stations within map bounds. The constructor fixes the type; setters
 * attach a station list, a socket, a search query and searching flag, an untyped data object, a
 * session id and an error type, each left at null or false until set.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.driver.core.model.InBoundsServiceEventType;

import java.util.List;

public class InBoundsServiceEvent extends Event<Object> {

    private List<StationDto> stations;

    private StationSocketDto socket;

    /**
     * Typed as Object, so a receiver has to cast it to whatever the sender stored.
     */
    private Object data;

    private Long sessionId;

    /**
     * Package-private; code in the same package can read it directly.
     */
    ErrorType errorType;

    private String query;

    /**
     * Starts false until setSearching is called.
     */
    private boolean searching = false;

    private InBoundsServiceEventType type;

    public InBoundsServiceEvent(InBoundsServiceEventType type) {
        this.type = type;
    }

    public InBoundsServiceEventType getType() {
        return type;
    }

    public List<StationDto> getStations() {
        return stations;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setStations(List<StationDto> stations) {
        this.stations = stations;
    }

    public void setSocket(StationSocketDto socket) {
        this.socket = socket;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

}
