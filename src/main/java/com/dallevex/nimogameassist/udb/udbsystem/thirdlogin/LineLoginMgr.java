/*
 * Runs LINE login with the LINE SDK on top of the shared third-party login base. onAttached builds
 * an API client for the attached activity. doLogin starts the SDK's login intent under request
 * code 3050. onActivityResult reads the login result from the returned intent and maps success,
 * user cancel and every other response code to listener success or failure. Results with any other
 * request code are logged and dropped.
 */
package com.dallevex.nimogameassist.udb.udbsystem.thirdlogin;

import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

/**
 * line  sdk 集成
 */
public class LineLoginMgr extends BaseThirdLogin {
    private LineApiClientBuilder apiClientBuilder;
    private LineApiClient apiClient;
    /**
     * onActivityResult ignores results with any other request code.
     */
    public static final int lineRequestCode = 3050;

    @Override
    protected void onAttached() {
        apiClientBuilder = new LineApiClientBuilder(getActivity(), "YOUR_LINE_CHANNEL_ID");
        apiClient = apiClientBuilder.build();
    }

    @Override
    public void cancel() {
        if (apiClient != null)
            apiClient.a();
    }

    @Override
    protected void doLogin() {
        // Any exception while building or starting the intent, including one from a missing
        // activity, is reported as a failure.
        try {
            Intent loginIntent = LineLoginApi.b(getActivity(), "YOUR_LINE_CHANNEL_ID");
            getActivity().startActivityForResult(loginIntent, lineRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != lineRequestCode) {
            LogUtils.b("jdoe"  + " line requestCode error");
            return;
        }

        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        // A missing result produces no callback at all.
        if (null == result) return;

        switch (result.getResponseCode()) {
            case SUCCESS:
                String accessToken = result.d().a().a();
                ThirdLoginResult loginResult = new ThirdLoginResult();
                // Any exception while filling the result is reported as a generic "success but
                // error" failure; the original exception is only logged.
                try {
                    loginResult.id = result.c().b();
                    loginResult.username = result.c().a();
                    loginResult.token = accessToken;
                    // The avatar is optional; when it is null, avatorUrl stays unset.
                    if (result.c().c() != null) {
                        loginResult.avatorUrl = result.c().c().toString();
                    }
                    notifySuccess(loginResult);
                    LogUtils.b("jdoe line success : " + result.c().a());
                } catch (Exception e) {
                    LogUtils.b("jdoe"  + " line error : " + e);
                    notifyFailure(new RuntimeException("success but error"));
                }
                break;
            case CANCEL:
                LogUtils.b("jdoe"  + " line canceled by user");
                notifyFailure(new RuntimeException("canceled by user"));
                break;
            // Every code other than SUCCESS and CANCEL falls into one generic failure.
            default:
                LogUtils.b("jdoe"  + " line unknow error");
                notifyFailure(new RuntimeException("unknow error"));
                break;
        }
    }
}
