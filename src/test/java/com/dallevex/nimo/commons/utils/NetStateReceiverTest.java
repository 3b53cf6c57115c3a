package com.dallevex.nimo.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dallevex.nimo.utils.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A screen that stops listening inside its own network callback leaves the other listeners
 * notified.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetStateReceiverTest {

    @Test
    public void listenerLeavingInItsCallbackLetsTheNextOneHear() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        List<Integer> heard = new ArrayList<>();
        NetStateReceiver.addListener(new NetChangeListener() {
            @Override
            public void onNetConnected() {
            }

            @Override
            public void onNetTypeChanged(int netType) {
                NetStateReceiver.removeListener(this);
            }
        });
        NetStateReceiver.addListener(new NetChangeListener() {
            @Override
            public void onNetConnected() {
            }

            @Override
            public void onNetTypeChanged(int netType) {
                heard.add(netType);
            }
        });
        NetStateReceiver.register(app);
        try {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            NetStateReceiver.unregister(app);
            NetStateReceiver.reset();
        }
        assertEquals(List.of(NetworkManager.NETWORK_NONE), heard);
    }
}
