package com.dallevex.nimo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import huya.com.libcommon.CommonApplication;

/**
 * Tells one listener when the screen turns on or off and when the user unlocks it.
 */
public class ScreenObserverUtil {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private ScreenStateListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ScreenStateListener current = listener;
            if (current == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                current.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                current.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                current.onUserPresent();
            }
        }
    };

    /**
     * A second call only swaps the listener; the receiver is registered once.
     */
    public void registerListener(ScreenStateListener screenStateListener) {
        boolean registered = listener != null;
        listener = screenStateListener;
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            CommonApplication.getContext().registerReceiver(receiver, filter);
        }
    }

    public void unregisterListener() {
        if (listener != null) {
            listener = null;
            CommonApplication.getContext().unregisterReceiver(receiver);
        }
    }
}
