package com.dallevex.nimogameassist.core.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    /**
     * Calls through only when not yet registered, so repeated calls do nothing.
     */
    public static void register(Object subscriber) {
        if(!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().a(subscriber);
        }
    }

    /**
     * Calls through only when registered, so calling before register or calling twice does
     * nothing.
     */
    public static void unregister(Object subscriber) {
        if(EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().c(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().d(event);
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().f(event);
    }

    public static <T> T getStickyEvent(Class<T> eventType) {
        return EventBus.getDefault().a(eventType);
    }

    public static <T> T removeStickyEvent(Class<T> eventType) {
        return EventBus.getDefault().b(eventType);
    }
}
