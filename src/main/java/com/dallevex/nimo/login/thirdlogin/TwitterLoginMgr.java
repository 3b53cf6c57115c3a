/*
 * Signs in with Twitter (X) through the BaseThirdLogin hooks. doInit picks an auth client from a
 * dynamic config value, and doLogin runs authorization. On success it fills a ThirdLoginResult
 * with the session's id, user name, token and secret. It then calls the v2 users/me endpoint,
 * signed with an OAuth 1.0a header, to add the avatar and account URL before doSuccess. The host
 * must forward activity results through onActivityResult so the auth client can complete
 * authorization.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.util.UdbConstant;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.MarketUtil;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterAuthClientProxy;
import com.twitter.sdk.android.core.internal.oauth.OAuth1aHeaders;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import huya.com.network.exception.UdbException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import kotlin.text.Charsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class TwitterLoginMgr extends BaseThirdLogin {
    private static final String TAG = "TwitterLoginMgr";
    public final static String TWITTER_HOST = "https://www.twitter.com/";
    /**
     * Volatile because doInit sets it, logout clears it, and callbacks and onActivityResult read
     * it, possibly from different threads.
     */
    private volatile TwitterAuthClient authClient;
    /**
     * Built from the configured key and secret when the object is created; only
     * getAuthorizationHeader uses it, to sign the v2 request.
     */
    private TwitterAuthConfig twitterAuthConfig =
            new TwitterAuthConfig(UdbConstant.getTwitterKey(), UdbConstant.getTwitterSecret());
    /**
     * Stays 1 until doInit reads the config; value 1 also makes doLogin require the installed
     * Twitter app.
     */
    private int useTwitterProxy = 1;
    /**
     * Runs the config read on every call, but creates a client only while none exists. A later
     * config change therefore affects just the app-installed check, until logout clears the
     * client.
     */
    @Override
    protected void doInit() {
        try{
            // When the key is absent the default 2 applies, which selects TwitterAuthClientProxy
            // below.
            useTwitterProxy = DynamicConfigManager.getInstance().getInt("ab_login_twitter_use_proxy", 2);
            if (authClient == null) {
                LogUtil.debugWithTag(TAG, "doInit start");
                // Values 0 and 1, and any unknown value, use TwitterAuthClient; only 2 uses the
                // proxy client.
                switch (useTwitterProxy) {
                    case 0:
                    case 1:
                        authClient = new TwitterAuthClient();
                        break;
                    case 2:
                        authClient = new TwitterAuthClientProxy();
                        break;
                    default:
                        authClient = new TwitterAuthClient();
                        break;
                }
                LogUtil.debugFormat(TAG, "doInit end instance:%s", Twitter.g());
            }
        }catch (Exception exception){
            LogUtil.debugFormat(TAG, "error message:%s", exception.getMessage());
        }
    }

    @Override
    public void doLogin(){
        FragmentActivity activity = getActivity();
        // Without an activity this reports an error and returns.
        if (null == activity) {
            doError(new RuntimeException("unknown error"));
            return;
        }

        try {
            // Only with config value 1: if package "com.twitter.android" is missing, a
            // UdbException with code -1 is reported and authorization never starts.
            if (useTwitterProxy == 1 && !MarketUtil.isAppInstalled(activity, "com.twitter.android")) {
                doError(new UdbException("Please install X(Twitter) first.", -1));
                return;
            }
            // The callback fires only after onActivityResult forwards the auth result to the
            // client.
            authClient.authorize(activity, new Callback<TwitterSession>() {
                @Override
                public void failure(TwitterException e) {
                    if(e != null && e.getMessage() != null){
                        LogUtil.info(TAG, "TwitterLoginMgr : doLogin exception message: " + e.getMessage());
                    }
                    authClient.d();
                    doError(e);
                }

                @Override
                public void success(Result<TwitterSession> result) {
                    // doSuccess is deferred until the v2 profile lookup ends, so the listener sees
                    // the avatar and account URL when they are available.
                    ThirdLoginResult X = new ThirdLoginResult();
                    TwitterSession session = result.data;
                    X.id = String.valueOf(session.c());
                    X.username = session.getUserName();
                    X.secret = session.getAuthToken().secret;
                    X.token = session.getAuthToken().token;
                    LogUtil.info(TAG, "TwitterLoginMgr : onCompleted authorize getUserName: " + session.getUserName());
                    getOauthV2UserHead(X, session);
                }
            });


        }catch (Exception e){
            // Catches synchronous exceptions from the install check or from authorize itself.
            if(e.getMessage() != null){
                LogUtil.info(TAG, "TwitterLoginMgr : doLogin e message: " + e.getMessage());
            }
            doError(e);
        }
    }

    @Override
    public void logout(){
        // Only drops the client reference; the next doInit builds a new one, and onActivityResult
        // ignores results while it is null.
        authClient = null;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are not passed to the auth client.
        if (authClient != null && requestCode == TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE) {
            authClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Looks up the profile through the SDK's AccountService with all three verifyCredentials flags
     * false. On success, the avatar's "_normal" suffix becomes "_bigger" (for example
     * "a_normal.jpg" becomes "a_bigger.jpg"), and the screen name is appended to TWITTER_HOST. If
     * the result or its data is null, it returns without calling doSuccess or doError.
     */
    private void fetchTwitterUserProfile(final ThirdLoginResult X, TwitterSession session){
        if(session == null || TwitterCore.getInstance().getApiClient(session) == null){
            LogUtil.info(TAG, "TwitterLoginMgr : onCompleted error session is null ? " + (session != null));
            doError(new RuntimeException("unknown error"));
            return;
        }
        AccountService service = TwitterCore.getInstance().getApiClient(session).getAccountService();
        Call<User> call = service.verifyCredentials(false, false, false);
        if (call != null) {
            call.enqueue(new Callback<User>() {
                @Override
                public void failure(TwitterException e) {
                    if(e != null) {
                        LogUtil.info(TAG, "TwitterLoginMgr : onCompleted error message: " + e.getMessage());
                    }
                    doError(e);
                }

                @Override
                public void success(Result<User> result) {
                    if(result == null || result.data == null){
                        return;
                    }
                    if(!TextUtils.isEmpty(result.data.profileImageUrlHttps)){
                        String imageUrl = result.data.profileImageUrlHttps;
                        imageUrl = imageUrl.replace("_normal", "_bigger");
                        if(!TextUtils.isEmpty(imageUrl)){
                            X.avatorUrl = imageUrl;
                        }
                        LogUtil.info(TAG, "TwitterLoginMgr : onCompleted profileImage: " + imageUrl + ", origin url: " + result.data.profileImageUrlHttps);
                    }
                    if(!TextUtils.isEmpty(result.data.screenName)){
                        String accountUrl = TWITTER_HOST + result.data.screenName;
                        X.accountUrl = accountUrl;
                    }
                    doSuccess(X);
                }
            });
        } else {
            LogUtil.info(TAG, "TwitterLoginMgr : onCompleted error user null");
            doError(new RuntimeException("unknown error"));
        }
    }

    /**
     * Signs a GET to the given URL with the app config and the session token, with no callback and
     * no extra parameters. On any exception it logs and returns an empty string, so the request is
     * sent with an empty Authorization header.
     */
    private String getAuthorizationHeader(TwitterSession session, String params) {
        try {
            return new OAuth1aHeaders().getAuthorizationHeader(twitterAuthConfig, (TwitterAuthToken) session.getAuthToken(), null, "GET", params, new HashMap<>());
        } catch (Exception exception) {
            LogUtil.info(TAG, "TwitterLoginMgr : getAuthorizationHeader error: " + exception.getMessage());
        }
        return "";
    }

    /**
     * A null session returns without calling doSuccess or doError. A failed HTTP status or a
     * missing body yields an empty string; parseData turns that into null, and doSuccess then gets
     * only the session fields.
     */
    @SuppressLint("CheckResult")
    private void getOauthV2UserHead(final ThirdLoginResult X, final TwitterSession session) {
        if (session == null) {
            return;
        }
        // The request runs on Schedulers.io() and the reply is handled on the main thread. Network
        // exceptions reach the error consumer, which reports a generic failure.
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws IOException {
                        String url = "https://api.twitter.com/2/users/me?user.fields=profile_image_url";
                        Request request = new Request.Builder().get().url(url).addHeader("Authorization", getAuthorizationHeader(session, url)).build();
                        // A new OkHttpClient is built for each lookup.
                        OkHttpClient client = new OkHttpClient.Builder().build();
                        // Blocking call, which is why the Observable subscribes on the io
                        // scheduler; an IOException ends the stream in the error consumer.
                        Response response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                emitter.onNext(new String(body.bytes(), Charsets.UTF_8));
                            } else {
                                emitter.onNext("");
                            }
                        } else {
                            // The response is closed here; on success, reading the body with
                            // bytes() consumes it.
                            response.close();
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        LogUtil.info(TAG, "TwitterLoginMgr getOauthV2UserHead : accept result: " + result);
                        if (result != null) {
                            JSONObject jsonObject = parseData(result);
                            LogUtil.info(TAG, "TwitterLoginMgr getOauthV2UserHead : accept jsonObject: " + jsonObject);
                            if (jsonObject != null) {
                                // getString throws if either field is missing; RxJava's
                                // consumer-based subscribe sends that to the error consumer, so
                                // the login fails instead of succeeding with partial data.
                                String headUrl = jsonObject.getString("profile_image_url");
                                // The v2 "name" field, not a URL, is stored here and then appended
                                // to TWITTER_HOST.
                                String accountUrl = jsonObject.getString("name");
                                if (!TextUtils.isEmpty(headUrl)) {
                                    X.avatorUrl = headUrl;
                                }
                                if (!TextUtils.isEmpty(accountUrl)) {
                                    X.accountUrl = TWITTER_HOST + accountUrl;
                                }
                            }
                        }
                        doSuccess(X);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info(TAG, "TwitterLoginMgr getOauthV2UserHead : error: " + throwable.getMessage());
                        // The original throwable is only logged; the listener receives a generic
                        // message.
                        doError(new RuntimeException("get twitter userinfo fail"));
                    }
                }
            );
    }

    /**
     * Returns the top-level "data" object, for example the inner object of {"data":{"name":"x"}}.
     * It returns null for null input, unparsable text such as "", or a missing or non-object
     * "data", since optJSONObject returns null there.
     */
    private JSONObject parseData(String result) {
        JSONObject jsonData = null;
        if (result == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(result);
            jsonData = json.optJSONObject("data");
        } catch (Exception e) {
            LogUtil.info(TAG, "TwitterLoginMgr : parseData error: " + e.getMessage());
            e.printStackTrace();
        }
        return jsonData;
    }
}
