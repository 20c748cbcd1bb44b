/*
 * Extends the MBassador bus so that each concrete listener class keeps at most one subscribed
 * instance. The instance is tracked in a class-to-listener map that subscribe, unsubscribe and
 * getSubscriberByClass share.
 */
package com.zalvadex.mobile.core.service;

import java.util.HashMap;
import java.util.Map;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.bus.config.IBusConfiguration;

public class MBassadorEventService<T> extends MBassador<T> {

    private Map<Class, Object>  subscribersMap = new HashMap<>();

    public MBassadorEventService(IBusConfiguration configuration) {
        super(configuration);
    }

    @Override
    public void subscribe(Object listener) {
        Class<?> listenerClass = listener.getClass();

        // Subscribing a second instance of the same class replaces the first. Keys are exact
        // runtime classes, so subclasses are tracked separately.
        if(subscribersMap.containsKey(listenerClass)) {
            super.unsubscribe(subscribersMap.get(listenerClass));
        }

        super.subscribe(listener);
        subscribersMap.put(listenerClass,listener);
    }

    @Override
    public boolean unsubscribe(Object listener) {
        Class<?> listenerClass = listener.getClass();
        boolean unregistered = false;
        // A listener whose class was never recorded here is not passed to the bus at all.
        if (!subscribersMap.containsKey(listenerClass)) return false;

         unregistered = super.unsubscribe(listener);
        if (unregistered) {
            subscribersMap.remove(listenerClass);
        }
        return unregistered;

    }

    public Object getSubscriberByClass(Class<?> listenerClass) {

        return subscribersMap.get(listenerClass);

    }

}
