package com.dallevex.nimogameassist.udb.udbsystem.thirdlogin;

import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.ImageRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Facebook login with public_profile and email; a Graph "me" request then fills in the name and
 * avatar before success is reported.
 */
public class FbLoginMgr extends BaseThirdLogin {
    /** Facebook's login request code; onActivityResult ignores every other code. */
    private static final int FACEBOOK_REQUEST_CODE = 64206;
    private CallbackManager callbackManager;

    @Override
    protected void onAttached() {
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void cancel() {
        LoginManager.getInstance().logOut();
    }

    @Override
    protected void doLogin() {
        if (getActivity() == null || callbackManager == null) {
            notifyFailure(new RuntimeException("facebook login not attached"));
            return;
        }
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken token = loginResult.getAccessToken();
                ThirdLoginResult result = new ThirdLoginResult();
                result.id = token.getUserId();
                result.token = token.getToken();
                fetchUserName(token, result);
            }

            @Override
            public void onCancel() {
                notifyFailure(new RuntimeException("canceled by user"));
            }

            @Override
            public void onError(FacebookException e) {
                LogUtils.b("jdoe facebook error : " + e);
                notifyFailure(e);
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null && requestCode == FACEBOOK_REQUEST_CODE) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void fetchUserName(final AccessToken token, final ThirdLoginResult result) {
        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    if (response.getError() != null) {
                        notifyFailure(new RuntimeException(response.getError().getErrorMessage()));
                        return;
                    }
                    result.username = object.getString("name");
                    result.avatorUrl = ImageRequest.getProfilePictureUri(result.id, 200, 200, token.getToken()).toString();
                    notifySuccess(result);
                } catch (Exception e) {
                    notifyFailure(e);
                }
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
