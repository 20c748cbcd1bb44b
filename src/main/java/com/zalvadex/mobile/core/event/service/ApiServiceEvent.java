/*
 * An event carrying an ApiServiceEventType, so subscribers can tell which kind of API service
 * event occurred; only the constructor sets the type.
 */
package com.zalvadex.mobile.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.ApiServiceEventType;

public class ApiServiceEvent extends Event<Object> {

    private ApiServiceEventType eventType;

    public ApiServiceEvent(ApiServiceEventType eventType) {
        this.eventType = eventType;
    }

    public ApiServiceEventType getEventType() {
        return eventType;
    }
}
