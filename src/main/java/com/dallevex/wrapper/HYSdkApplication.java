package com.dallevex.wrapper;

import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.IUserLoginSession;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The media SDK as the wrappers see it: the login session that play and publish requests go
 * through, and the handlers that hear of the SDK's network and connection state.
 */
public class HYSdkApplication {

    /** Hears of the SDK's state; each method does nothing unless overridden. */
    public static class AppHandler {
        public void onNetworkStatus(boolean isBad) {
        }

        public void onConnectStatus(int status) {
        }
    }

    private static final HYSdkApplication INSTANCE = new HYSdkApplication();

    private final List<AppHandler> appHandlers = new CopyOnWriteArrayList<>();

    public static HYSdkApplication getInstance() {
        return INSTANCE;
    }

    public IUserLoginSession getUserLoginSession() {
        return HYSDK.getInstance().getDefaultLoginSession();
    }

    public void addAppHandler(AppHandler handler) {
        if (handler != null && !appHandlers.contains(handler)) {
            appHandlers.add(handler);
        }
    }

    public void removeAppHandler(AppHandler handler) {
        appHandlers.remove(handler);
    }
}
