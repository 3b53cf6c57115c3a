/*
 * Runs Twitter login with TwitterAuthClient, then completes it with a second call that fetches the
 * user's profile image. onAttached creates the auth client once and reuses it afterwards. doLogin
 * authorizes against the attached activity and fills the id, username, secret and token from the
 * returned session. fetchProfileImage then verifies credentials and reports success only once a
 * profile image URL is found, swapped to its larger variant. The activity's results must be passed
 * to onActivityResult so the auth client can finish authorization. cancel drops the client, so
 * onAttached must run again before the next login.
 */
package com.dallevex.nimogameassist.udb.udbsystem.thirdlogin;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;

import retrofit2.Call;

public class TwitterLoginMgr extends BaseThirdLogin {
    /**
     * Null until onAttached runs and again after cancel; while it is null, onActivityResult only
     * logs.
     */
    private volatile TwitterAuthClient authClient;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (authClient != null) {
            authClient.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.b("jdoe TwitterException authClient null");
        }
    }

    @Override
    protected void onAttached() {
        try {
            // An existing client is reused across attaches; a failure to create one is only
            // printed, leaving the field null.
            if (authClient == null) {
                authClient = new TwitterAuthClient();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        authClient = null;
    }

    /**
     * Success is reported from here rather than from authorize, so a user with no profile image
     * URL gets neither success nor failure, and exceptions thrown here are only printed.
     */
    private void fetchProfileImage(final ThirdLoginResult loginResult, TwitterSession session) {
        try {
            //session 和 apiclient  都不为空才能用这个
            if (session != null && TwitterCore.getInstance().getApiClient(session) != null) {
                // TwitterCore is asked for the session's API client twice; the first request only
                // checks that it exists.
                Call<User> call = TwitterCore.getInstance().getApiClient(session).a().verifyCredentials(false, false, false);
                if (call == null) {
                    notifyFailure(new RuntimeException("user == null"));
                    LogUtils.b("jdoe TwitterException user == null");
                } else {
                    call.enqueue(new Callback<User>() {
                        @Override
                        public void success(Result<User> result) {
                            if (result != null && result.data != null && !TextUtils.isEmpty(result.data.profileImageUrl)) {
                                // 换成更大尺寸的头像
                                String biggerImageUrl = result.data.profileImageUrl.replace("_normal", "_bigger");
                                if (!TextUtils.isEmpty(biggerImageUrl)) {
                                    loginResult.avatorUrl = biggerImageUrl;
                                    notifySuccess(loginResult);
                                }
                            }
                        }

                        @Override
                        public void failure(TwitterException exc) {
                            LogUtils.b("jdoe TwitterException exc : " + exc);
                            notifyFailure(exc);
                        }
                    });
                }
            } else {
                // A missing session or API client is logged and reported as a failure.
                LogUtils.b("jdoe TwitterException session : " + session
                        + "      TwitterCore.getInstance().getApiClient(session) : " + TwitterCore.getInstance().getApiClient(session));
                notifyFailure(new RuntimeException("session == null or getApiClient(session) == null"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doLogin() {
        AppCompatActivity activity = getActivity();
        // Without an attached activity the login fails at once, and no authorize call is made.
        if (activity != null) {
            try {
                // authClient is null until onAttached runs and again after cancel; the resulting
                // exception is caught and reported to the listener as a failure.
                authClient.authorize(activity, new Callback<TwitterSession>() {
                    @Override
                    public void success(Result<TwitterSession> result) {
                        ThirdLoginResult loginResult = new ThirdLoginResult();
                        TwitterSession session = result.data;
                        loginResult.id = String.valueOf(session.c());
                        loginResult.username = session.getUserName();
                        loginResult.secret = session.getAuthToken().c;
                        loginResult.token = session.getAuthToken().b;
                        // Reporting is deferred until the profile image request finishes.
                        fetchProfileImage(loginResult, session);
                        LogUtils.b("jdoe third twitter userId : " + loginResult.id);
                    }

                    @Override
                    public void failure(TwitterException exc) {
                        notifyFailure(exc);
                        LogUtils.b("jdoe TwitterException  : " + exc.getMessage());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                notifyFailure(e);
            }
        } else {
            notifyFailure(new RuntimeException("twitter login not attached"));
        }
    }
}
