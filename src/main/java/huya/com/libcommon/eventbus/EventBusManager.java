package huya.com.libcommon.eventbus;

/**
 * The event bus helpers under the names this package's callers use; the work is done by
 * com.dallevex.nimo.EventBusManager.
 */
public abstract class EventBusManager extends com.dallevex.nimo.EventBusManager {

    public static void register(Object subscriber) {
        registerSafely(subscriber);
    }

    public static void unregister(Object subscriber) {
        unregisterSafely(subscriber);
    }

    public static void post(Object event) {
        postEvent(event);
    }
}
