/*
 * Thin static wrappers over the default EventBus, so every caller shares one bus; posts reach
 * subscribers registered here, and sticky events stay stored per event class for later reads.
 */
package com.dallevex.nimogameassist.core.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void register(Object subscriber) {
        // EventBus throws if one subscriber registers twice, so this check makes repeated register
        // calls harmless.
        if(!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if(EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** The same as post, under the names the account code calls. */
    public static void postEvent(Object event) {
        post(event);
    }

    public static void sendEvent(Object event) {
        post(event);
    }

    /**
     * Keeps this as the latest event of its class, so subscribers registered later and
     * getStickyEvent still see it until removeStickyEvent clears it.
     */
    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static <T> T getStickyEvent(Class<T> eventType) {
        return EventBus.getDefault().getStickyEvent(eventType);
    }

    public static <T> T removeStickyEvent(Class<T> eventType) {
        return EventBus.getDefault().removeStickyEvent(eventType);
    }
}
