/*
 * Provides the shared lifecycle for a third-party login. init keeps the activity weakly and calls
 * doInit, and login stores the listener and calls doLogin. Subclasses report back through
 * doSuccess or doError. Because the activity sits behind a WeakReference, getActivity returns null
 * before init, after destroy, or once the activity has been collected.
 */
package com.dallevex.nimo.login.thirdlogin.base;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.login.R;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.network.exception.UdbException;

import java.lang.ref.WeakReference;

public abstract class BaseThirdLogin {
    protected OnLoginListener mLoginListener;
    private WeakReference<FragmentActivity> mActivityWeakReference;

    /**
     * Drops the activity and the listener, after which any later doSuccess or doError call is
     * ignored.
     */
    public void destroy() {
        if (mActivityWeakReference != null) {
            mActivityWeakReference.clear();
            mActivityWeakReference = null;
        }
        mLoginListener = null;
    }

    public void init(FragmentActivity activity) {
        this.mActivityWeakReference = new WeakReference<>(activity);
        doInit();
    }

    public void login(OnLoginListener listener) {
        this.mLoginListener = listener;
        doLogin();
    }

    public abstract void logout();

    protected abstract void doInit();

    protected abstract void doLogin();

    protected void doError(Throwable e) {
        if (mLoginListener != null) {
            // Only a UdbException whose code is -1 reaches the listener unchanged; any other error
            // is replaced by a generic localized login-failure message.
            if (e instanceof UdbException && ((UdbException) e).code == -1) {
                mLoginListener.onError(e);
            } else {
                mLoginListener.onError(new Throwable(ResourceUtils.getString2(R.string.third_login_failed)));
            }
        }
    }

    protected void doSuccess(ThirdLoginResult thirdLoginResult) {
        if (mLoginListener != null) {
            mLoginListener.onSuccess(thirdLoginResult);
        }
    }


    public interface OnLoginListener {
        void onSuccess(ThirdLoginResult thirdLoginResult);

        void onError(Throwable e);
    }

    protected FragmentActivity getActivity() {
        if (mActivityWeakReference != null) {
            return mActivityWeakReference.get();
        } else {
            return null;
        }

    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
