/*
 * Event carrying a new location, set once in the constructor and read through getLocation.
 */
package com.zalvadex.mobile.core.event;

import com.zalvadex.mobile.core.model.LocationDto;

public class LocationChangeEvent extends Event<Object> {

    private LocationDto location;

    public LocationChangeEvent(LocationDto location) {
        this.location = location;
    }

    public LocationDto getLocation() {
        return location;
    }
}
