/*
 * Builds an Apple sign-in authorization URL, hands it to the login SDK feature, and turns the
 * activity result into a ThirdLoginResult. doInit runs through BaseThirdLogin.init. It serializes
 * device and locale values into a JSON state, Base64-encodes that state and assembles requestUrl
 * with JsUrlBuilder. doLogin then passes requestUrl to ILoginSdkApi, so init must come before
 * login, and onActivityResult reports the outcome to the listener.
 */
package com.dallevex.nimo.login.thirdlogin.apple;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.util.UdbConstant;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.security.DeviceFingerprintSDK;

import huya.com.network.exception.UdbException;

public class AppleLoginMgr extends BaseThirdLogin {

    private static final String TAG = "AppleLoginMgr";

    /**
     * Result codes compared against resultCode in onActivityResult; SUCCESS is 1, which differs
     * from Activity.RESULT_OK.
     */
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    public static final String APPLE_BASE_URL = "https://appleid.apple.com/auth/authorize";
    /**
     * Static, so each doInit overwrites it for every instance with the value from the login SDK.
     */
    public static String APPLE_CLIENT_ID = "";
    private ThirdLoginResult thirdLoginResult;
    private ILoginSdkApi loginSdkApi;

    /**
     * Full authorization URL built by doInit and read by doLogin; null until doInit runs.
     */
    private String requestUrl;

    @Override
    protected void doInit() {
        loginSdkApi = FeatureManager.getFeature(ILoginSdkApi.class);
        APPLE_CLIENT_ID = loginSdkApi.getAppleClientId();

        State state = new State(
                "1005",
                NiMoAppApi.getLcid(),
                "android",
                1,
                CommonUtil.getAndroidId(getActivity()),
                DeviceFingerprintSDK.getInstance().getFingerprint(),
                NiMoAppApi.getLocationCode());
        Gson gson = new Gson();
        String stateStr = gson.toJson(state);
        // NO_WRAP keeps the Base64 text on one line, and the result then goes through Uri.encode
        // because Base64 output can hold plus, slash and equals signs that need escaping in a
        // query value.
        String base64State = Base64.encodeToString(stateStr.getBytes(), Base64.NO_WRAP);
        // JsUrlBuilder appends values exactly as given, so the space-separated response_type and
        // scope values are written already percent-encoded as %20.
        JsUrlBuilder builder = new JsUrlBuilder()
                .setBaseUrl(APPLE_BASE_URL)
                .appendParam("client_id", APPLE_CLIENT_ID)
                .appendParam("redirect_uri", UdbConstant.getAppleRedirectUrl())
                .appendParam("response_type", "code%20id_token")
                .appendParam("scope", "name%20email")
                .appendParam("response_mode", "form_post")
                .appendParam("state", Uri.encode(base64State));

        requestUrl = builder.build();
    }

    @Override
    protected void doLogin() {
        // Reports an error when the activity fails the validity check. doInit must have run first
        // so that requestUrl is set.
        if(!CommonViewUtil.isValidActivity(getActivity())){
            doError(new RuntimeException("unknown error"));
            return;
        }
        // When the SDK feature is missing, nothing is sent and the listener gets no callback.
        if (loginSdkApi != null) {
            loginSdkApi.doAppleLogin(getActivity(), requestUrl);
        }
    }

    @Override
    public void logout() {
        doError(new UdbException());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SUCCESS with a null Intent falls to the error branch, as does any other code; on success
        // the token extra itself may still be null.
        if (resultCode == AppleLoginMgr.SUCCESS && data != null) {
            thirdLoginResult = new ThirdLoginResult();
            thirdLoginResult.token = data.getStringExtra("token");
            thirdLoginResult.openType = OpenType.APPLE;
            doSuccess(thirdLoginResult);
        } else {
            doError(new UdbException());
        }
    }

    /**
     * Concatenates a base URL and key=value pairs without encoding them; setBaseUrl must be called
     * before build, which reads builder directly. Example:
     * setBaseUrl("u").appendParam("a","1").appendParam("b","2") gives u?a=1&b=2.
     */
    private class JsUrlBuilder {
        private StringBuilder builder;
        private boolean hasParams = false;

        /**
         * Writes an ampersand before every parameter except the first one after the base URL.
         */
        private void appendSeparator() {
            if (hasParams) {
                builder.append("&");
            }
            hasParams = true;
        }

        public JsUrlBuilder appendParam(@NonNull String key, @NonNull String value) {
            appendSeparator();
            key += "=";
            builder.append(key);
            builder.append(value);
            return this;
        }

        public String build() {
            return builder.toString();
        }

        public JsUrlBuilder setBaseUrl(@NonNull String url) {
            // Resets text and the separator flag so one builder can be reused for a new URL.
            hasParams = false;
            if (builder == null) {
                builder = new StringBuilder();
            } else {
                builder.delete(0, builder.length());
            }
            builder.append(url);
            builder.append("?");
            return this;
        }

        @NonNull
        @Override
        public String toString() {
            if (builder == null) {
                return "";
            }
            return builder.toString();
        }
    }
}
