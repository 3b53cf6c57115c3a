package com.dallevex.nimo;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers around the default EventBus.
 */
public abstract class EventBusManager {

    /**
     * Register safely
     */
    public static void registerSafely(Object subscriber) {
        // Checks isRegistered first so a repeat call is skipped. Any exception is logged and not
        // rethrown.
        try {
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().q(subscriber);
            }
        } catch (Exception e) {
            Log.e("EventBusManager", e.getMessage());
        }
    }

    /**
     * Unregister safely
     */
    public static void unregisterSafely(Object subscriber) {
        try {
            if (EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().t(subscriber);
            }
        } catch (Exception e) {
            Log.e("EventBusManager", e.getMessage());
        }
    }

    /**
     * There is no catch here, so exceptions reach the caller.
     */
    public static void postEvent(Object event) {
        EventBus.getDefault().o(event);
    }
    /**
     * post event when subscriber exists
     * @param event
     */
    public static void postIfHasSubscriber(Object event) {
        // event must be non-null, since getClass is called on it. It is posted only when some
        // subscriber exists for its class.
        if (EventBus.getDefault().hasSubscriberForEvent(event.getClass())) {
            EventBus.getDefault().l(event);
        }
    }
    /**
     * Remove sticky event
     */
    public static void removeStickyEvent(Class tClass) {
        EventBus.getDefault().r(tClass);
    }
}
