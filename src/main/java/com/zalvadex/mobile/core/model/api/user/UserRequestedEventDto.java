/*
 * For one event type, records through which channels a user wants to hear of it: email, SMS or the
 * cell app.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.EventType;

public class UserRequestedEventDto extends PersistentEntityDto {
    private EventType stationEventType;
    /**
     * Each channel flag is a Boolean, so null is possible besides true and false; a caller that
     * unboxes one directly in a condition gets a NullPointerException on null.
     */
    private Boolean isEmail;
    private Boolean isSms;
    private Boolean isCellApp;

    public EventType getStationEventType() {
        return stationEventType;
    }

    public void setStationEventType(EventType stationEventType) {
        this.stationEventType = stationEventType;
    }

    public Boolean isEmail() {
        return isEmail;
    }

    public void setEmail(Boolean isEmail) {
        this.isEmail = isEmail;
    }

    public Boolean isSms() {
        return isSms;
    }

    public void setSms(Boolean isSms) {
        this.isSms = isSms;
    }

    public Boolean isCellApp() {
        return isCellApp;
    }

    public void setCellApp(Boolean isCellApp) {
        this.isCellApp = isCellApp;
    }
}
