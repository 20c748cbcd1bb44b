/*
 * Wraps the list of notification choices so it can be saved in one request.
 */
package com.zalvadex.mobile.core.model.api.user;

import java.io.Serializable;
import java.util.List;

public class SaveUserRequestedEventFormDto implements Serializable {
    private List<UserRequestedEventDto> userRequestedEvents;

    public List<UserRequestedEventDto> getUserRequestedEvents() {
        return userRequestedEvents;
    }

    public void setUserRequestedEvents(List<UserRequestedEventDto> userRequestedEvents) {
        // Stores the caller's list itself, so later changes to that list show through here.
        this.userRequestedEvents = userRequestedEvents;
    }
}
