/*
 * Event carrying the text of a push notification, fixed at construction.
 */
package com.zalvadex.mobile.core.event;

public class PushNotificationEvent extends Event<Object> {

    private String message;

    public PushNotificationEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
