package com.dallevex.wrapper;

import android.content.Context;

import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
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

    /** The settings the media SDK starts with (MediaSDKManager.initSdk fills them in). */
    public static class Builder {
        int envId;
        String clientIdentifier;
        boolean enabled;
        boolean testEnv;
        Context context;
        String appVersion;
        String logPath;
        String appName;
        String statUrl;
        String configUrl;
        HYLiveGlobalListenerAdapter globalListener;

        public void setEnvId(int envId) {
            this.envId = envId;
        }

        public void setClientIdentifier(String clientIdentifier) {
            this.clientIdentifier = clientIdentifier;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setTestEnv(boolean testEnv) {
            this.testEnv = testEnv;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setLogPath(String logPath) {
            this.logPath = logPath;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setStatUrl(String statUrl) {
            this.statUrl = statUrl;
        }

        public void setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
        }

        public void setGlobalListener(HYLiveGlobalListenerAdapter globalListener) {
            this.globalListener = globalListener;
        }
    }

    private static final HYSdkApplication INSTANCE = new HYSdkApplication();

    private Builder config;

    private long userId;

    private String userToken;

    private final List<AppHandler> appHandlers = new CopyOnWriteArrayList<>();

    public static HYSdkApplication getInstance() {
        return INSTANCE;
    }

    /** Keeps the SDK's settings; the last call wins. */
    public void init(Builder builder) {
        this.config = builder;
    }

    /** Whether the SDK's settings (Builder.setEnabled) ask for it to be used. */
    public boolean isUseHysdk() {
        return config != null && config.enabled;
    }

    /** In use and given a user token (setUserToken). */
    public boolean isHysdkActive() {
        return isUseHysdk() && userToken != null;
    }

    /** The user the SDK acts for, and the token that signs that user in. */
    public void setUserToken(long uid, String token) {
        this.userId = uid;
        this.userToken = token;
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
