/*
 * Event carrying only an HttpResponseEventType, set in the constructor and exposed through
 * getType.
 */
package com.zalvadex.mobile.core.event;

import com.zalvadex.mobile.core.model.HttpResponseEventType;

public class HttpResponseEvent extends Event<Object> {

    private HttpResponseEventType type;

    public HttpResponseEvent(HttpResponseEventType type) {
        this.type = type;
    }

    public HttpResponseEventType getType() {
        return type;
    }
}
