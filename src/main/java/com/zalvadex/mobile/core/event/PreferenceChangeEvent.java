/*
 * Carries one preference write as an unchangeable triple of key, old value and new value. Both
 * values are typed Object, so listeners must cast them, and either may be null.
 */
package com.zalvadex.mobile.core.event;

/**
 * A preference was written: its key with the value before and after.
 */
public class PreferenceChangeEvent extends Event<Object> {

    private final String preferenceKey;
    private final Object oldValue;
    private final Object newValue;

    public PreferenceChangeEvent(String preferenceKey, Object oldValue, Object newValue) {
        this.preferenceKey = preferenceKey;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getPreferenceKey() {
        return preferenceKey;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
