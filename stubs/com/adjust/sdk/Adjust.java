/*
 * Stand-in for com.adjust.sdk.Adjust (the Adjust attribution SDK, which no registry here serves).
 * Analytics is not rebuilt: nothing is sent, no attribution or device id ever arrives.
 */
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** The SDK's entry point: it keeps the config and push token, logs events and knows no device id. */
public final class Adjust {

    private static final String TAG = "Adjust";

    private static AdjustConfig config;
    private static String pushToken;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    /** Answers on the main thread: null, as no device id is ever issued here. */
    public static void getAdid(final OnAdidReadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdidRead(null);
            }
        });
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null) {
            Log.d(TAG, "event " + event.eventToken + " " + event.callbackParameters);
        }
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }
}
