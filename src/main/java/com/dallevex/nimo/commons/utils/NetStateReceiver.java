/*
 * Tracks connectivity through one shared broadcast receiver and passes changes on to registered
 * NetChangeListener objects. register attaches the singleton to connectivity broadcasts. Each
 * broadcast updates the static connected flag and network type. notifyListeners then runs only on
 * a disconnect or on a connect that follows a disconnected state. All state is static, so
 * isConnected and getNetType return whatever the last broadcast recorded.
 */
package com.dallevex.nimo.commons.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;

import java.util.ArrayList;

/**
 * Description:监听网络连接变化
 */

public class NetStateReceiver extends BroadcastReceiver {

    private static boolean connected = false;
    private static int netType;
    /**
     * Recomputed on each broadcast: true for any disconnect broadcast or for a connect after being
     * disconnected, and false for a broadcast while already connected, even one that changes the
     * network type.
     */
    public volatile static boolean stateChanged;
    private static ArrayList listeners = new ArrayList();
    private static volatile NetStateReceiver instance = null;

    private NetStateReceiver() {
    }

    /**
     * Sets listeners to null, so addListener recreates the list, while removeListener and
     * notifyListeners treat null as having no listeners.
     */
    public static void reset() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }

        instance = null;
    }

    public static int getNetType() {
        return netType;
    }

    public static NetStateReceiver getInstance() {
        if (instance == null) {
            synchronized (NetStateReceiver.class) {
                if (instance == null) {
                    instance = new NetStateReceiver();
                }
            }
        }

        return instance;
    }

    public static boolean isConnected() {
        return connected;
    }

    private void notifyListeners() {
        if (listeners != null && !listeners.isEmpty()) {
            // Iterates a copy, so a listener can add or remove listeners inside its callback
            // without disturbing the loop.
            ArrayList snapshot = new ArrayList(listeners);
            int size = snapshot.size();

            for (int i = 0; i < size; ++i) {
                NetChangeListener listener = (NetChangeListener) snapshot.get(i);
                if (listener != null && stateChanged) {
                    if (isConnected()) {
                        listener.onNetConnected();
                    }
                    // onNetTypeChanged is called on every notified listener, with NETWORK_NONE
                    // when disconnected; onNetConnected comes first only when connected.
                    listener.onNetTypeChanged(isConnected() ? netType : NetworkManager.NETWORK_NONE);
                }
            }
        }

    }

    public static void register(Context context) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(getInstance(), filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void addListener(NetChangeListener l) {
        if (listeners == null) {
            listeners = new ArrayList();
        }

        if (!listeners.contains(l)) {
            listeners.add(l);
        }

    }

    public static void removeListener(NetChangeListener l) {
        if (listeners != null && listeners.contains(l)) {
            listeners.remove(l);
        }

    }

    public static void unregister(Context context) {
        if (instance != null) {
            try {
                context.unregisterReceiver(instance);
            } catch (Exception e) {
                LogUtil.error("NetStateReceiver", e.getMessage());
            }
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {
            if (!NetworkManager.isNetworkAvailable(context)) {
                connected = false;
                stateChanged = true;
            } else {
                // connected starts false, so the first broadcast that finds a network counts as a
                // change; later broadcasts while connected do not.
                if (!connected) {
                    stateChanged = true;
                } else {
                    stateChanged = false;
                }

                connected = true;
                netType = NetworkManager.getNetworkType(context);
            }

            if (stateChanged) {
                this.notifyListeners();
            }
        }

    }
}
