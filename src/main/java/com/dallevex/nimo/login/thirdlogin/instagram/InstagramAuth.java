/*
 * Starts Instagram authorization by passing the activity and the config's authorizeUrl to the
 * login SDK feature.
 */
package com.dallevex.nimo.login.thirdlogin.instagram;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;

final class InstagramAuth {

    private final InstagramAuthConfig authConfig;

    private ILoginSdkApi loginSdkApi;

    public InstagramAuth(InstagramAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    /**
     * Throws IllegalStateException when constructed with a null config, and returns silently
     * without any callback when the login SDK feature is unavailable.
     */
    public void authorize(@NonNull Activity activity) {
        if (authConfig == null) {
            throw new IllegalStateException("must initialize first");
        }
        loginSdkApi = FeatureManager.getFeature(ILoginSdkApi.class);
        if (loginSdkApi == null) {
            return;
        }
        loginSdkApi.instagramAuthAuthorize(activity, authConfig.authorizeUrl);
    }
}
