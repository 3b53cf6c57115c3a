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
                EventBus.getDefault().register(subscriber);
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
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (Exception e) {
            Log.e("EventBusManager", e.getMessage());
        }
    }

    /**
     * There is no catch here, so exceptions reach the caller.
     */
    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
    /**
     * post event when subscriber exists
     * @param event
     */
    public static void postIfHasSubscriber(Object event) {
        // event must be non-null, since getClass is called on it. It is posted only when some
        // subscriber exists for its class.
        if (EventBus.getDefault().hasSubscriberForEvent(event.getClass())) {
            EventBus.getDefault().post(event);
        }
    }
    /**
     * Remove sticky event
     */
    public static void removeStickyEvent(Class tClass) {
        EventBus.getDefault().removeStickyEvent(tClass);
    }

    public static void register(Object subscriber) {
        registerSafely(subscriber);
    }

    public static void unregister(Object subscriber) {
        unregisterSafely(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Kept by the bus, and handed to subscribers that register later as well.
     */
    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Posted from a background thread, so the caller does not wait for the subscribers.
     */
    public static void postAsync(final Object event) {
        ASYNC_POSTER.execute(() -> EventBus.getDefault().post(event));
    }

    public static void sendEvent(Object event) {
        post(event);
    }

    private static final java.util.concurrent.Executor ASYNC_POSTER =
            java.util.concurrent.Executors.newSingleThreadExecutor();
}
