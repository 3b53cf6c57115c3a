/*
 * Runs a LINE sign-in through the BaseThirdLogin hooks. doInit builds a LINE API client for the
 * configured channel id, and doLogin starts the LINE login screen with startActivityForResult
 * under a private request code. onActivityResult turns the returned intent into a ThirdLoginResult
 * for doSuccess, or into an error for doError. The host activity must forward its results here, or
 * the login never finishes.
 */
package com.dallevex.nimo.login.thirdlogin;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.util.UdbConstant;
import com.dallevex.nimo.utils.LogUtil;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import huya.com.network.exception.UdbException;

public class LineLoginMgr extends BaseThirdLogin {
    /**
     * Tags the login intent; onActivityResult drops any other code, so this value must not clash
     * with other request codes used by the same activity.
     */
    private static final int lINE_LOGIN_REQUEST_CODE = 10102;

    private static final String TAG = "LineLoginMgr";
    private LineApiClient lineApiClient;

    /**
     * The client built here is used only by logout, which does nothing until this has run.
     */
    @Override
    protected void doInit() {
        lineApiClient = new LineApiClientBuilder(NiMoAppApi.getApplication(), UdbConstant.getLineChannelId())
                .build();
    }

    @Override
    protected void doLogin() {
        ComponentActivity activity = this.getActivity();
        // Without an activity, the login is reported as failed instead of launching anything.
        if (activity != null) {
            Intent intent = LineLoginApi.b(activity, UdbConstant.getLineChannelId());
            activity.startActivityForResult(intent, lINE_LOGIN_REQUEST_CODE);
        } else {
            doError(new RuntimeException("activity null"));
        }
    }

    @Override
    public void logout() {
        if (lineApiClient != null && getActivity() != null) {
            lineApiClient.logout();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are logged and dropped, without calling doSuccess or
        // doError.
        if (requestCode != lINE_LOGIN_REQUEST_CODE) {
            LogUtil.debugWithTag(TAG, "Error-Unsupported Request");
            return;
        }
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        // Any exception while reading the profile or credential is caught below and passed to
        // doError.
        try {
            if (result != null && result.h()) {
                ThirdLoginResult thirdLoginResult = new ThirdLoginResult();
                LineProfile profile = result.getLineProfile();
                LineCredential credential = result.getLineCredential();
                thirdLoginResult.id = profile.f();
                thirdLoginResult.username = profile.d();
                // The picture is optional; without one, avatorUrl keeps its default.
                if (profile.getPictureUrl() != null) {
                    thirdLoginResult.avatorUrl = profile.getPictureUrl().toString();
                }
                thirdLoginResult.token = credential.d().d();
                doSuccess(thirdLoginResult);
                LogUtil.debugWithTag(TAG, "token received");
            } else if (result.getResponseCode() == LineApiResponseCode.CANCEL) {
                // A cancel is reported as a message-less UdbException, while other failures carry
                // the SDK's error text in a RuntimeException.
                doError(new UdbException());
            } else {
                LogUtil.error(TAG, "Login FAILED!");
                String lineErrorMsg = result.d().toString();
                doError(new RuntimeException(lineErrorMsg));
            }
        } catch (Exception exce) {
            doError(exce);
        }
    }
}
