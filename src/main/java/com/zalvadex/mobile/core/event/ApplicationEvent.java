/*
 * Event carrying only an ApplicationEventType, fixed at construction.
 */
package com.zalvadex.mobile.core.event;

import com.zalvadex.mobile.core.model.ApplicationEventType;

public class ApplicationEvent extends Event<Object> {

    private ApplicationEventType type;

    public ApplicationEvent(ApplicationEventType type) {
        this.type = type;
    }

    public ApplicationEventType getType() {
        return type;
    }
}
