package com.dallevex.oak.miniapp.delegate;

import android.app.Activity;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * 小程序获取账号信息前的授权界面
 */
public interface IAuthUIDelegate {
    boolean needAuth();

    void showAuthUI(Activity activity, MiniAppInfo miniAppInfo, Callback callback);

    interface Callback {
        void onAuthSuccess();

        void onAuthFail();
    }
}
