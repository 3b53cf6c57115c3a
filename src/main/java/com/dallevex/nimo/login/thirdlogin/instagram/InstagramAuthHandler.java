/*
 * Takes the redirect URL reached after Instagram authorization and pulls out its code query
 * parameter. It posts that code to InstagramAuthService together with the client id, a key from
 * UdbConstant and the redirect URI. The request runs on the io scheduler, and its result or error
 * reaches the AuthResultListener on the main thread. release clears the config and the listener
 * and disposes the pending request, so no callback arrives after it.
 */
package com.dallevex.nimo.login.thirdlogin.instagram;

import android.net.Uri;

import com.dallevex.nimo.login.util.UdbConstant;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Exchanges the authorization code from the redirect url for an access token.
 */
public final class InstagramAuthHandler {

    private InstagramAuthConfig config;

    /**
     * Subscription for the latest token request; each fetch replaces it.
     */
    private Disposable disposable;

    private InstagramAuthHandler.AuthResultListener listener;

    public InstagramAuthHandler(InstagramAuthConfig config, InstagramAuthHandler.AuthResultListener listener) {
        this.config = config;
        this.listener = listener;
    }

    private void fetchAccessToken(String code) {
        disposable = RetrofitManager.get(InstagramAuthService.class)
                .requestAccessToken(config.clientId, UdbConstant.getInsKey(), "authorization_code", config.redirectUri, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccessToken>() {
                    @Override
                    public void accept(AccessToken accessToken) {
                        if (listener != null) {
                            listener.onSuccess(accessToken);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are logged and forwarded to the listener as a text message rather
                        // than as the Throwable.
                        reportError("fetch access token error: " + throwable.getMessage());
                    }
                });
    }

    public void release() {
        config = null;
        listener = null;

        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void reportError(String msg) {
        LogUtil.debugWithTag("InstagramAuth", msg);
        if (listener != null) {
            listener.onError(msg);
        }
    }

    public void handleRedirect(String url) {
        Uri uri = Uri.parse(url);
        // getQueryParameter gives null when code is absent, and that case is reported as an error
        // instead of requesting a token.
        String code = uri.getQueryParameter("code");
        if (code != null) {
            fetchAccessToken(code);
        } else {
            reportError("can't fetch code!");
        }
    }

    /**
     * Matches on prefix: with redirectUri r, any URL starting with r, including r followed by a
     * query, counts as the redirect. It reads config, so it needs a config that release has not
     * yet cleared.
     */
    public boolean isRedirectUri(String url) {
        return url != null && url.startsWith(config.redirectUri);
    }

    public interface AuthResultListener {
        /**
         * when authorization is successful, a token instance will be provided.
         *
         * @param token the token instance.
         */
        void onSuccess(AccessToken token);

        /**
         * when authorization fails, this callback will run.
         *
         * @param error error messages.
         */
        void onError(String error);
    }
}
