/*
 * Stand-in for com.heytap.msp.push.HeytapPushManager (OPPO's push SDK, which Maven Central does
 * not serve). No push service runs here: it is not supported, and registering answers a failure.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/** Registers the app with the push service; this stand-in never is registered. */
public class HeytapPushManager {

    /** The code of a registration that failed because no push service answers. */
    public static final int RESULT_NO_SERVICE = -1;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    /** Whether the device has the push service; never here. */
    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(RESULT_NO_SERVICE, null);
        }
    }
}
