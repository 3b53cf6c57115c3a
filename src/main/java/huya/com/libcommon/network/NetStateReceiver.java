package huya.com.libcommon.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its observers when the device gains or loses its network. Each screen registers the one
 * receiver while it is shown and adds itself as an observer.
 */
public class NetStateReceiver extends BroadcastReceiver {
    private static final List<NetChangeListener> sObservers = new ArrayList<>();
    private static NetStateReceiver sReceiver;
    private static int sRegistrations;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean connected = NetworkManager.isNetworkAvailable(context);
        int type = NetworkManager.getNetworkType(context);
        for (NetChangeListener observer : new ArrayList<>(sObservers)) {
            if (connected) {
                observer.onNetConnected(type);
            } else {
                observer.onNetDisConnect();
            }
        }
    }

    /**
     * Registers the receiver with the application, once however many screens ask for it.
     */
    public static synchronized void registerNetworkStateReceiver(Context context) {
        if (sRegistrations++ == 0) {
            sReceiver = new NetStateReceiver();
            context.getApplicationContext().registerReceiver(sReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Unregisters the receiver when the last screen that registered it lets it go.
     */
    public static synchronized void unRegisterNetworkStateReceiver(Context context) {
        if (sRegistrations > 0 && --sRegistrations == 0 && sReceiver != null) {
            context.getApplicationContext().unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }

    public static void registerObserver(NetChangeListener observer) {
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static void removeRegisterObserver(NetChangeListener observer) {
        sObservers.remove(observer);
    }
}
