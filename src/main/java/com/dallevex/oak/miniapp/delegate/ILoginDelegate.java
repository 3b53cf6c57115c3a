package com.dallevex.oak.miniapp.delegate;

import android.app.Activity;

/**
 * 宿主的登录状态与登录入口
 */
public interface ILoginDelegate {
    boolean isLogin();

    void login(Activity activity, String fromWebPage);
}
