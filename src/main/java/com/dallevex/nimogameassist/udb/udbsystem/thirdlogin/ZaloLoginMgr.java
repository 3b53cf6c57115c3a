/*
 * Runs a Zalo login through the Zalo SDK and turns the outcome into a ThirdLoginResult. onAttached
 * passes the application instance to ZaloSDKApplication.a, and doLogin calls ZaloSDK.b.a with
 * LoginVia.APP_OR_WEB. onActivityResult forwards the activity result to the SDK and registers a
 * code callback. On a usable code, it requests the user's profile and reports either notifySuccess
 * or notifyFailure. The oauthCode field carries the code from the validation callback into the
 * nested profile callback, where it becomes the result's token.
 */
package com.dallevex.nimogameassist.udb.udbsystem.thirdlogin;

import android.content.Intent;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;
import com.ralravel.zalo.zalosdk.oauth.LoginVia;
import com.ralravel.zalo.zalosdk.oauth.OAuthCompleteListener;
import com.ralravel.zalo.zalosdk.oauth.ValidateOAuthCodeCallback;
import com.ralravel.zalo.zalosdk.oauth.ZaloOpenAPICallback;
import com.ralravel.zalo.zalosdk.oauth.ZaloSDK;
import com.ralravel.zalo.zalosdk.oauth.ZaloSDKApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class ZaloLoginMgr extends BaseThirdLogin {

    /**
     * 获取到的token
     */
    private String oauthCode = "";

    @Override
    protected void onAttached() {
        ZaloSDKApplication.a(App.getInstance());
    }

    @Override
    protected void doLogin() {
        ZaloSDK.b.a(getActivity(), LoginVia.APP_OR_WEB, new OAuthCompleteListener());
    }

    @Override
    public void cancel() {
        // Any exception from logout is swallowed, so cancel never throws.
        try {
            ZaloSDK.b.b();
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // When ZaloSDK.b is null the method returns at once, so neither success nor failure is
        // reported for this result.
        if (ZaloSDK.b == null) {
            return;
        }
        ZaloSDK.b.a(getActivity(), requestCode, responseCode, data);
        // The callback chooses one of three outcomes. An empty or null oaCode fails with the
        // message "cancel", even if isSuccess is true. A non-empty code with isSuccess stores the
        // code and fetches the profile. A non-empty code without isSuccess fails with a message
        // such as "errorCode-1".
        ZaloSDK.b.a(new ValidateOAuthCodeCallback() {
            @Override
            public void a(boolean isSuccess, int errorCode, long uid, String oaCode) {
                LogUtils.c("---jdo--errorCode" + errorCode);
                if (TextUtils.isEmpty(oaCode)) {
                    notifyFailure(new RuntimeException("cancel"));
                } else {
                    if (isSuccess) {
                        oauthCode = oaCode;
                        // Only id, name and the picture URL from this field list are read back;
                        // birthday and gender are requested but ignored.
                        ZaloSDK.b.a(App.getInstance(), new ZaloOpenAPICallback() {
                            @Override
                            public void a(JSONObject jsonObject) {
                                LogUtils.c("---jdo---zalo---" + jsonObject.toString());
                                ThirdLoginResult result = new ThirdLoginResult();
                                // id and name are required, so a missing one throws JSONException
                                // and ends in notifyFailure. The picture lookup has its own catch,
                                // so a missing picture leaves avatorUrl null and the login still
                                // succeeds. secret is never set here.
                                try {
                                    result.id = jsonObject.getString("id");
                                    result.username = truncateName(jsonObject.getString("name"));
                                    result.token = oauthCode;
                                    try {
                                        result.avatorUrl = jsonObject.getJSONObject("picture").getJSONObject("data").getString("url");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    notifySuccess(result);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    notifyFailure(e);
                                }
                            }
                        }, new String[]{"id", "birthday", "gender", "picture.type(normal)", "name"});
                    } else {
                        notifyFailure(new RuntimeException("errorCode" + errorCode));
                    }
                }
            }
        });
    }

    /**
     * Null and empty names are returned unchanged. A name of 31 or more characters is cut to its
     * first 29, so a 35-character name comes back with 29 characters, while a 30-character name is
     * returned whole.
     */
    private String truncateName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 30) {
                return name.substring(0, 29);
            }
        }

        return name;
    }

}
