/*
 * Runs Google sign-in through the GoogleApiClient API on top of the shared third-party login base.
 * onAttached builds the sign-in options and an auto-managed client bound to the activity. doLogin
 * launches the sign-in intent under REQUEST_CODE_SIGN_IN. onActivityResult turns the returned
 * account into a ThirdLoginResult, reports it and then signs out of the client. Connection
 * failures, unsuccessful results and any exception while reading the result reach the listener as
 * errors. doLogin needs the client that only onAttached creates, and reports a failure without it;
 * cancel stops auto-management and disconnects.
 */
package com.dallevex.nimogameassist.udb.udbsystem.thirdlogin;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;

/**
 * 谷歌登录
 */
public class GoogleLoginMgr extends BaseThirdLogin {

    /**
     * Tags the sign-in activity result; onActivityResult ignores every other request code.
     */
    private static final int REQUEST_CODE_SIGN_IN = 9002;
    /**
     * Null until onAttached runs; while it is null, onActivityResult drops results and doLogin
     * reports a failure.
     */
    private GoogleApiClient apiClient;                         // 谷歌+云服务。在其中封装了Google账号系统
    private GoogleSignInOptions signInOptions;                 // 用来封装使用Google登陆时请求的请求参数

    @Override
    protected void onAttached() {
        // Requests email, profile and an ID token for the given server client ID; that ID token
        // becomes ThirdLoginResult.token.
        signInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")		// oauth 2.0 app key
                .requestProfile()
                .build();

        // enableAutoManage ties connecting and disconnecting to the activity's lifecycle; cancel
        // undoes it with stopAutoManage.
        apiClient = new GoogleApiClient.Builder(getActivity())
                .enableAutoManage(getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        // A connection can fail before any listener is set, so the listener is
                        // checked first.
                        if (null != loginListener)
                        loginListener.onError(new RuntimeException(result.getErrorMessage()));
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build();
    }

    @Override
    public void cancel() {
        if (apiClient != null) {
            // Auto-management is released only while an activity is still attached; disconnect
            // runs either way.
            if (getActivity() != null)
                apiClient.stopAutoManage(getActivity());
            apiClient.disconnect();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no client there is nothing to read the result with, so the result is dropped and no
        // one is notified.
        if (null == apiClient) return;

        if (requestCode == REQUEST_CODE_SIGN_IN) {
            try {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result != null && result.isSuccess()) {
                    ThirdLoginResult loginResult = new ThirdLoginResult();
                    GoogleSignInAccount acc = result.getSignInAccount();
                    loginResult.id = acc.getId();
                    loginResult.username = acc.getDisplayName();
                    loginResult.token = acc.getIdToken();
                    LogUtils.b("jdoe third google userId : "  + loginResult.id);
                    if (acc.getPhotoUrl() != null) {
                        loginResult.avatorUrl = acc.getPhotoUrl().toString();
                    }
                    notifySuccess(loginResult);
                    signOut();
                } else {
                    // A null result gives an empty failure message; a failed result passes on its
                    // status message.
                    String status = result != null ? result.getStatus().getStatusMessage() : "";
                    notifyFailure(new RuntimeException(status));
                }
            } catch (Exception e) {
                notifyFailure(e);
            }
        }
    }

    @Override
    protected void doLogin() {
        FragmentActivity activity = getActivity();
        // Both the activity and the client are required; the result comes back through
        // onActivityResult once the caller forwards it there.
        if (activity != null && apiClient != null) {
            Intent singInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
            LogUtils.b("jdoe googleLoginMgr singInIntent : " + singInIntent);
            activity.startActivityForResult(singInIntent, REQUEST_CODE_SIGN_IN);
        } else {
            notifyFailure(new RuntimeException("The GoogleApiClient must be initialized!"));
        }
    }

    /**
     * Signs out without reporting: the callback only logs the status, and every exception is
     * printed rather than sent to the listener, since success was already delivered.
     */
    private void signOut() {
        try {
            Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(new ResultCallback() {
                @Override
                public void onResult(Result result) {
                    handleSignOutStatus((Status) result);
                }

                public void handleSignOutStatus(Status status) {
                    try {
                        if (status != null) {
                            LogUtils.b("rroe---google status " + status.getStatus().toString());
                        } else {
                            LogUtils.b("rroe---google status is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
