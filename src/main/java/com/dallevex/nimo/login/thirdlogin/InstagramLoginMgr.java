/*
 * Performs Instagram login through InstagramClient for the BaseThirdLogin flow. doInit creates the
 * client once from the configured app id and redirect URI with the basic scope, and doLogin turns
 * the returned AccessToken into a ThirdLoginResult. Activity results are forwarded to the client
 * while it exists, and logout simply drops it.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;

import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.thirdlogin.instagram.AccessToken;
import com.dallevex.nimo.login.thirdlogin.instagram.InstagramAuthConfig;
import com.dallevex.nimo.login.thirdlogin.instagram.InstagramAuthHandler;
import com.dallevex.nimo.login.thirdlogin.instagram.InstagramClient;
import com.dallevex.nimo.login.util.UdbConstant;

import huya.com.network.exception.UdbException;

public class InstagramLoginMgr extends BaseThirdLogin {
    private InstagramClient mInstagramClient;
    public static final String INSTAGRAM_HOST = "https://www.instagram.com/";

    @Override
    protected void doInit() {
        if (mInstagramClient == null) {
            InstagramAuthConfig authConfig = new InstagramAuthConfig.Builder(UdbConstant.getInsAppId())
                    .setRedirectUri(UdbConstant.getInsRedirectUri())
                    .setScope("basic")
                    .build();
            mInstagramClient = new InstagramClient(authConfig);
        }
    }

    @Override
    protected void doLogin() {
        // Assumes doInit ran after the last logout, since logout clears mInstagramClient.
        mInstagramClient.login(getActivity(), new InstagramAuthHandler.AuthResultListener() {
            @Override
            public void onSuccess(AccessToken result) {
                ThirdLoginResult loginResult = new ThirdLoginResult();
                loginResult.token = result.getAccessToken();
                // The token is always copied, but id, name, avatar and profile link only when a
                // user comes back. For example, user name abc gives INSTAGRAM_HOST + "abc" as
                // accountUrl.
                if (result.getUser() != null) {
                    loginResult.id = result.getUser().getId();
                    loginResult.username = result.getUser().getUserName();
                    loginResult.avatorUrl = result.getUser().getProfilePicture();
                    loginResult.accountUrl = INSTAGRAM_HOST + result.getUser().getUserName();
                }
                doSuccess(loginResult);
            }

            @Override
            public void onError(String errorMsg) {
                // The error text is dropped, so callers see a plain UdbException.
                doError(new UdbException());
            }
        });
    }

    @Override
    public void logout() {
        // Clearing the client makes the next doInit build a new one, and until then
        // onActivityResult ignores results.
        mInstagramClient = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mInstagramClient != null) {
            mInstagramClient.onActivityResult(requestCode, resultCode, data);
        }
    }
}
