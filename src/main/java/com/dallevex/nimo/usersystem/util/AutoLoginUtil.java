/*
 * Brings the session up on a background thread. With stored login info it confirms registration
 * through UdbModelImpl and then submits an app login to refresh the token. Without stored info, or
 * if confirmation fails, it calls logout, the anonymous path. A login-type error during the
 * refresh clears the login cache. Each step starts only inside the previous step's RxJava Consumer
 * callback.
 */
package com.dallevex.nimo.usersystem.util;

import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.udp.impl.UdbModelImpl;

import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import huya.com.libcommon.utils.ThreadUtils;
import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

/**
 * desc :APP在启动时，如果本地没有用户信息，则获取匿名身份，如果本地有用户信息则自动登录并刷新token
 */
public class AutoLoginUtil {

    private static final String TAG = "nimo";

    /**
     * Package-private entry, used when stored login info exists; it only delegates to
     * loginWithStoredUser.
     */
    static void restoreSession() {
        loginWithStoredUser();
    }

    /**
     * Set true at the start of startAutoLogin and never reset in this class, so it marks that auto
     * login was requested, not that it finished.
     */
    public static boolean started = false;

    public static void startAutoLogin() {
        started = true;

        ThreadUtils.runOnOtherThread(new Runnable() {
            @Override
            public void run() {
                // Branches only on whether UserMgr already holds login info to choose between
                // restoring the stored user and going anonymous.
                if (UserMgr.getInstance().getLoginInfo() != null) {
                    AutoLoginUtil.restoreSession();
                } else {
                    loginAnonymously();
                }
            }
        });
    }

    private static void loginWithStoredUser() {
        // On success the login info is read again, and the refresh is skipped if it is null by
        // then; on failure the anonymous path runs.
        new UdbModelImpl().confirmRegistration(new Consumer<Void>() {
            public void accept(Void v) throws Exception {
                onSuccess(v);
            }

            public void onSuccess(Void aVoid) throws Exception {
                LogManager.i(TAG, "Auto login success");
                AppLoginData loginInfo = UserMgr.getInstance().getLoginInfo();
                if (loginInfo != null) {
                    refreshToken(loginInfo);
                }
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable e) throws Exception {
                LogManager.i(TAG, "Auto login error:" + e.getMessage());
                loginAnonymously();
            }
        });
    }

    private static void refreshToken(AppLoginData loginInfo) {
        new UdbModelImpl().submitAppLogin(loginInfo, new Consumer<Void>() {

            @Override
            public void accept(Void result) throws Exception {
                onSuccess(result);
            }

            public void onSuccess(Void aVoid) throws Exception {
                LogManager.i(TAG, "refresh token success");

            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable e) throws Exception {
                LogManager.i(TAG, "refresh token error");
                // Only errors that ErrorCode.isLoginError accepts clear the cached login; other
                // refresh failures are just logged and leave it untouched.
                if (ErrorCode.isLoginError(e)) {
                    LogManager.i(TAG, "udb token error");
                    new UdbModelImpl().clearLoginCache();
                }
            }
        });
    }

    private static void loginAnonymously() {
        // Both callbacks only log, so neither outcome starts any further step or retry.
        new UdbModelImpl().logout(new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {
                onSuccess(aVoid);
            }

            public void onSuccess(Void aVoid) throws Exception {
                LogManager.i(TAG, "loginAnonymity success");
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable e) throws Exception {
                LogManager.i(TAG, "loginAnonymity failed");
            }
        });
    }
}
