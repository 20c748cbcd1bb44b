/*
 * Service event that carries only a state type, fixed by the constructor and read back through
 * getType.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.driver.core.model.StateServiceEventType;

public class StateServiceEvent extends Event<Object> {

    private StateServiceEventType type;

    public StateServiceEvent(StateServiceEventType type) {
        this.type = type;
    }

    public StateServiceEventType getType() {
        return type;
    }

}
