/*
 * Abstract base of the events; H names a handler type but no member uses it.
 */
package com.zalvadex.mobile.core.event;

public abstract class Event<H> {

    protected Event() {
    }

}
