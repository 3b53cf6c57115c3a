/*
 * Performs Facebook login through the Facebook SDK for the BaseThirdLogin flow. doInit must run
 * first; it creates the callback manager and takes the shared LoginManager. doLogin opens login
 * asking for public_profile and email and registers a callback, and the host activity must pass
 * its results to onActivityResult, which feeds them to the callback manager. A successful login
 * triggers a Graph "me" request, and only when that returns is a ThirdLoginResult with id, token,
 * name and avatar URL handed to doSuccess; failures go to doError.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.ImageRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.exception.UdbException;

import java.net.HttpURLConnection;
import java.util.Arrays;

import org.json.JSONObject;

public class FbLoginMgr extends BaseThirdLogin {

    /**
     * Set in doInit. logout tolerates a null value, but doLogin assumes the field is set.
     */
    private LoginManager mFacebookLoginManager;

    /**
     * Receives activity results through onActivityResult and routes them to the callback
     * registered in doLogin.
     */
    private CallbackManager mCallbackManager;

    @Override
    protected void doInit() {
        mCallbackManager = CallbackManager.Factory.create();
        mFacebookLoginManager = LoginManager.getInstance();
    }

    @Override
    public void logout() {
        if (mFacebookLoginManager != null) {
            mFacebookLoginManager.logOut();
        }
    }

    @Override
    protected void doLogin() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The login outcome comes back later through onActivityResult, so the callback
            // registered just below is already in place when it is delivered.
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
            mFacebookLoginManager.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Only id and token are known at this point; the Graph request adds name and
                    // avatar before success is reported.
                    ThirdLoginResult result = new ThirdLoginResult();
                    AccessToken token = loginResult.getAccessToken();
                    result.id = token.getUserId();
                    result.token = token.getToken();
                    //fetch user info
                    fetchFaceBookUserName(token, result);
                }

                @Override
                public void onCancel() {
                    //cancel as error
                    doError(new UdbException());
                }

                @Override
                public void onError(FacebookException e) {
                    if (e != null) {
                        LogUtil.info("FbLoginMgr", "FbLoginMgr : onError error message: " + e.getMessage());
                    }
                    // The exception is passed on unchanged, even when it is null.
                    doError(e);
                }
            });
        } else {
            // Without an activity no login is attempted and no callback is registered.
            doError(new RuntimeException("activity null"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 64206 is the Facebook login request code
        if (mCallbackManager != null && requestCode == 64206) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Completes the result started in onSuccess by requesting the signed-in user's profile
     * asynchronously, then reports success or an error from the Graph callback.
     */
    private void fetchFaceBookUserName(AccessToken token, final ThirdLoginResult result) {
        GraphRequest request =
                GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            if (response.getError() != null) {
                                if (response.getError().getErrorMessage() != null) {
                                    LogUtil.info("FbLoginMgr", "FbLoginMgr : onCompleted error message: " + response.getError().getErrorMessage());
                                }
                                doError(new RuntimeException(response.getError().getErrorMessage()));
                            } else if (response.getConnection().getResponseCode() == HttpURLConnection.HTTP_OK) {
                                // getString throws when the name field is absent, and the catch
                                // below turns that into doError.
                                String username = object.getString("name");
                                // The avatar link is built from the user id and token for a 200 by
                                // 200 picture, not read from the Graph reply.
                                Uri profileUri = ImageRequest.getProfilePictureUri(result.id, 200, 200, token.getToken());
                                result.avatorUrl = profileUri.toString();
                                result.username = username;
                                LogUtil.info("FbLoginMgr", "FbLoginMgr : onCompleted profileUri: " + profileUri.toString() + ", username: " + username);

                                // Success is reported only when the Graph call has no error and
                                // the connection returned HTTP 200.
                                doSuccess(result);
                            }
                        } catch (Exception e) {
                            doError(e);
                        }
                    }
                });
        Bundle bundle = new Bundle();
        // Requests id, name and email, though only name is read from the reply.
        bundle.putString("fields", "id,name,email");
        request.setParameters(bundle);
        request.executeAsync();
    }
}
