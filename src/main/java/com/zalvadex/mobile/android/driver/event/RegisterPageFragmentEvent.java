/*
 * Event that carries only a RegisterPageFragmentEventType. The type is set once in the constructor
 * and read back through getType, and the Event payload type is Object.
 */
package com.zalvadex.mobile.android.driver.event;

import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.core.event.Event;

public class RegisterPageFragmentEvent extends Event<Object>{
    private RegisterPageFragmentEventType type;

    public RegisterPageFragmentEvent(RegisterPageFragmentEventType type) {
        this.type = type;
    }

    public RegisterPageFragmentEventType getType() {
        return type;
    }
}
