/*
 * Lets AliveObjectFilter stop event delivery once isAlive returns false.
 */
package com.zalvadex.mobile.core.event.lifecycle;

public interface LifecycleObject {
    boolean isAlive();
}
