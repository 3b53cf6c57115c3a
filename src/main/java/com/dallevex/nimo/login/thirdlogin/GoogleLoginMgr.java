/*
 * Performs Google sign-in with GoogleApiClient for the BaseThirdLogin flow. doInit builds the
 * client once, requesting email, profile and an ID token for the configured web client id, and
 * binds the client to the activity's lifecycle. doLogin launches the sign-in intent under
 * RC_GET_TOKEN. The host must forward activity results to onActivityResult, which turns the
 * returned account into a ThirdLoginResult or an error.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.util.UdbConstant;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.exception.GoogleLoginException;
import huya.com.network.exception.UdbException;

public class GoogleLoginMgr extends BaseThirdLogin {
    /**
     * Links the sign-in intent started in doLogin to the result checked in onActivityResult.
     */
    private static final int RC_GET_TOKEN = 9002;
    private GoogleSignInOptions mGoogleSignInOptions;
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void doInit() {
        // An existing client means init already ran, so repeated calls keep the same client and
        // options.
        if (mGoogleApiClient != null) {
            return;
        }
        mGoogleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(UdbConstant.getGoogleWebClientId()).requestProfile().build();
        // enableAutoManage connects and disconnects the client with the activity's lifecycle. A
        // connection failure goes straight to mLoginListener as a GoogleLoginException, not
        // through doError, and only when both listener and result are non-null.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity().getApplicationContext()).enableAutoManage(getActivity(), result -> {
            if (mLoginListener != null && result != null) {
                LogUtil.info("GoogleLoginMgr", "GoogleLoginMgr : onConnectionFailed : " + result.getErrorMessage());
                mLoginListener.onError(new GoogleLoginException(59997));
            }
        }).addApi(Auth.GOOGLE_SIGN_IN_API, mGoogleSignInOptions).build();
    }

    @Override
    protected void doLogin() {
        ComponentActivity activity = getActivity();
        if (activity != null && mGoogleApiClient != null) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            activity.startActivityForResult(signInIntent, RC_GET_TOKEN);
        } else {
            // Reached when doInit has not built a client or the activity is gone.
            doError(new RuntimeException("The GoogleApiClient must be initialized!"));
        }
    }

    @Override
    public void logout() {
        if (mGoogleApiClient != null && getActivity() != null) {
            mGoogleApiClient.stopAutoManage(getActivity());
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mGoogleApiClient != null && requestCode == RC_GET_TOKEN) {
            try {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result != null && result.isSuccess()) {
                    ThirdLoginResult loginResult = new ThirdLoginResult();
                    GoogleSignInAccount account = result.getSignInAccount();
                    loginResult.id = account.getId();
                    loginResult.username = account.getDisplayName();
                    // The ID token requested in doInit becomes the login token.
                    loginResult.token = account.getIdToken();
                    // Accounts without a photo leave avatorUrl unset.
                    if (account.getPhotoUrl() != null) {
                        loginResult.avatorUrl = account.getPhotoUrl().toString();
                    }
                    LogUtil.info("GoogleLoginMgr", "GoogleLoginMgr : onCompleted profileUri: " + account.getPhotoUrl() + ", username: " + account.getDisplayName());
                    doSuccess(loginResult);
                } else if (result != null && result.getStatus().isCanceled()) {
                    //cancel as error
                    doError(new UdbException());
                } else {
                    // A null result gives an empty message; otherwise the status message, which
                    // may itself be null, becomes the exception text.
                    String msg = "";
                    if (result != null) {
                        msg = result.getStatus().getStatusMessage();
                    }
                    doError(new RuntimeException(msg));
                }
            } catch (Exception e) {
                // Any exception while unpacking the result is reported through doError instead of
                // reaching the activity.
                doError(e);
            }
        }
    }
}
