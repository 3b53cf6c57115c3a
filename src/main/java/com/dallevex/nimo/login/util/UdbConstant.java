/*
 * Static getters for third-party login keys and redirect URLs. Each one looks up the ILoginSdkApi
 * feature through FeatureManager on every call and forwards to it. Nothing is cached, so each call
 * reflects whichever feature is registered at that moment, and with none registered every getter
 * returns an empty string.
 */
package com.dallevex.nimo.login.util;

import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;

public abstract class UdbConstant {

    public static String getTwitterKey() {
        ILoginSdkApi api = FeatureManager.getFeature(ILoginSdkApi.class);
        if (api != null) {
            return api.getTwitterKey();
        }
        // Every getter here shares this fallback for when no ILoginSdkApi feature is registered,
        // so callers get an empty string rather than null. Whatever the feature itself returns is
        // passed through unchanged.
        return "";
    }

    public static String getTwitterSecret() {
        ILoginSdkApi api = FeatureManager.getFeature(ILoginSdkApi.class);
        if (api != null) {
            return api.getTwitterSecret();
        }
        return "";
    }

    public static String getInsKey() {
        ILoginSdkApi api = FeatureManager.getFeature(ILoginSdkApi.class);
        if (api != null) {
            return api.getInsKey();
        }
        return "";
    }

    public static String getInsRedirectUri() {
        ILoginSdkApi api = FeatureManager.getFeature(ILoginSdkApi.class);
        if (api != null) {
            return api.getInsRedirectUri();
        }
        return "";
    }

    public static String getInsRepresentationUrl() {
        ILoginSdkApi api = FeatureManager.getFeature(ILoginSdkApi.class);
        if (api != null) {
            // This getter and the Apple redirect getter go through the generic getWebUrl lookup
            // keyed by a string constant, not through a dedicated method.
            return api.getWebUrl("WEB_INS_REPRESENTATION");
        }
        return "";
    }

    public static String getInsAppId() {
        ILoginSdkApi api = FeatureManager.getFeature(ILoginSdkApi.class);
        if (api != null) {
            return api.getInsAppId();
        }
        return "";
    }

    public static String getLineChannelId() {
        ILoginSdkApi api = FeatureManager.getFeature(ILoginSdkApi.class);
        if (api != null) {
            return api.getLineChannelId();
        }
        return "";
    }

    public static String getGoogleWebClientId() {
        ILoginSdkApi api = FeatureManager.getFeature(ILoginSdkApi.class);
        if (api != null) {
            return api.getGGWebClientId();
        }
        return "";
    }

    public static String getAppleRedirectUrl() {
        ILoginSdkApi api = FeatureManager.getFeature(ILoginSdkApi.class);
        if (api != null) {
            return api.getWebUrl("APPLE_REDIRECT_ID");
        }
        return "";
    }
}
