/*
 * Event marking one stage of an initial fetch. Its loaded flag starts false and can be set through
 * a chainable setter.
 */
package com.zalvadex.mobile.core.event;

public class InitializationEvent extends Event<Object> {

    public enum EventType {
        FETCH_BEGIN,
        FETCH_SUCCESS,
        FETCH_ERROR,
        FETCH_END;
    };

    private final EventType eventType;
    private boolean loaded = false;

    public InitializationEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() { return eventType; }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Returns this so the call can follow the constructor in one expression.
     */
    public InitializationEvent setLoaded(boolean loaded) {
        this.loaded = loaded;
        return this;
    }
}
