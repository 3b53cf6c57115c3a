/*
 * Wraps InstagramAuth: login stores the listener and starts authorization. The caller must forward
 * onActivityResult so that the returned AccessToken or error reaches that listener.
 */
package com.dallevex.nimo.login.thirdlogin.instagram;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class InstagramClient {
    private final InstagramAuthConfig config;
    private final InstagramAuth auth;

    private InstagramAuthHandler.AuthResultListener listener;

    /**
     * use @InstagramAuthConfig to initialize.
     * @param config api config.
     */
    public InstagramClient(InstagramAuthConfig config) {
        this.config = config;
        this.auth = new InstagramAuth(config);
    }

    /**
     * start an authorization activity.
     * @param listener instance of @{@link InstagramAuthHandler.AuthResultListener}
     */
    public void login(@NonNull Activity activity, InstagramAuthHandler.AuthResultListener listener) {
        this.listener = listener;
        auth.authorize(activity);
    }

    /**
     * Only request code 111 is handled. RESULT_OK with an auth_data AccessToken extra calls
     * onSuccess, and RESULT_OK without one reports a can't-get-token error. Result code 101
     * reports the auth_fail_message extra, or a default text when there is no Intent. Any other
     * result code, such as a cancel, produces no callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    AccessToken token = data.getParcelableExtra("auth_data");
                    if (token != null) {
                        if (listener != null) {
                            listener.onSuccess(token);
                        }
                        return;
                    }
                }
                if (listener != null) {
                    listener.onError("can't get access token");
                }
            } else if (resultCode == 101) {
                String error = data != null ? data.getStringExtra("auth_fail_message") : "auth failed!";
                if (listener != null) {
                    listener.onError(error);
                }
            }
        }
    }

    /**
     * Source-retained marker placed on setScope arguments; it declares no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Scope {
    }
}
