package com.dallevex.component.login.api;

import com.dallevex.component.login.LoginProperties;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;

/**
 * What the SDKs inside the host app know of its signed-in user. The host answers through the
 * callback given to init; the uids are the ones kept in LoginProperties.
 */
public class LoginApi {
    private static ILoginCallback sCallback;

    public interface ILoginCallback {
        String getBusinessUrl(String url, String source, String fallback, String extra);

        String getLgnJumpUrl(String url, String source, String fallback, String extra);

        String getH5Info();

        String getH5InfoEx();

        String getHyAppId();

        String getHyChannel();

        String getHyClientType();

        String getHyAppKey();

        String getHyHuYaUA();

        String getScriptAppId();

        boolean isHyUdbLoging();

        int getHyUdbByPass();

        TokenInfo getTokenInfo();
    }

    public static void init(ILoginCallback callback) {
        sCallback = callback;
    }

    public static ILoginCallback getCallback() {
        return sCallback;
    }

    public static long getUid() {
        return LoginProperties.uid.get();
    }

    public static long getLastLoginUid() {
        return LoginProperties.lastLoginUid.get();
    }

    /**
     * The app's settings store, for values kept per user.
     */
    public static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }
}
