/*
 * Base for a third-party login flow, driven by a host activity. The host first calls attach, which
 * keeps the activity behind a soft reference and then calls onAttached. Setting a listener starts
 * the login through doLogin. The subclass reports the outcome through notifySuccess or
 * notifyFailure, and the host passes activity results in through onActivityResult. release drops
 * both the activity and the listener, after which notifications do nothing.
 */
package com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;

import java.lang.ref.SoftReference;

public abstract class BaseThirdLogin {
    protected OnLoginListener loginListener;

    public interface OnLoginListener {
        void onSuccess(ThirdLoginResult thirdLoginResult);
        void onError(Throwable throwable);
    }

    private SoftReference<AppCompatActivity> activityRef;

    /**
     * Only the first activity passed is kept while a reference exists, but onAttached runs on
     * every call. After release a new activity can be attached again.
     */
    public void attach(AppCompatActivity hostActivity) {
        if (activityRef == null) {
            activityRef = new SoftReference<>(hostActivity);
        }
        onAttached();
    }

    // Called after the host activity has been attached.
    protected abstract void onAttached();

    /**
     * Returns null if nothing was attached, after release, or once the soft reference has been
     * cleared under memory pressure.
     */
    protected AppCompatActivity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * The result must not be null when a listener is set, because it is logged through toString
     * before delivery.
     */
    protected void notifySuccess(ThirdLoginResult thirdLoginResult) {
        if (loginListener != null) {
            LogUtils.b("jdoe baseThirdLogin result : "+thirdLoginResult.toString());
            loginListener.onSuccess(thirdLoginResult);
        }
    }

    protected void notifyFailure(Throwable throwable) {
        if (null != loginListener) {
            loginListener.onError(throwable);
        }
    }

    // Called once a login listener has been set.
    protected abstract void doLogin();

    public abstract void cancel();

    /**
     * Each call swaps the listener and runs doLogin again, so setting a listener twice starts the
     * login twice.
     */
    public void setLoginListener(OnLoginListener onLoginListener) {
        this.loginListener = null;
        this.loginListener = onLoginListener;
        doLogin();
    }

    public void release() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        loginListener = null;
    }
}
