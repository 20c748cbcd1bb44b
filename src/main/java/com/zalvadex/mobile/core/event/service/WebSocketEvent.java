/*
 * An event carrying a WebSocketEventType, with a factory method for the SOCKET_RECONNECTED case.
 */
package com.zalvadex.mobile.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.driver.core.model.WebSocketEventType;

public class WebSocketEvent extends Event<Object> {

    /**
     * This field is package-private and non-final, so code in the same package can change the type
     * after construction.
     */
    WebSocketEventType eventType;

    public WebSocketEvent(WebSocketEventType eventType) {
        this.eventType = eventType;
    }

    public static WebSocketEvent createReconnectedEvent() {
        return new WebSocketEvent(WebSocketEventType.SOCKET_RECONNECTED);
    }

    public WebSocketEventType getEventType() {
        return eventType;
    }

}
