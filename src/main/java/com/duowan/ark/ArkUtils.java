package com.duowan.ark;

import com.duowan.ark.util.KLog;

import de.greenrobot.event.EventBus;

/**
 * Event bus of the ark libraries: objects registered here get, in their Subscribe methods, the
 * events that send posts. Exceptions that callers catch and carry on from are reported here.
 */
public final class ArkUtils {
    private ArkUtils() {
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void send(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void handleException(Throwable t, String tag) {
        KLog.error(tag, "caught: " + t, t);
    }
}
