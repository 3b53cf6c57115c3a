/*
 * A base fragment that caches its root view and gives subclasses an afterCreate hook. It registers
 * itself with the signal center API for one chosen lifecycle window. mSignalRegisterLifeCycle
 * picks that window: 1 registers in onActivityCreated and unregisters in onDestroy, 0 uses
 * onResume and onPause, and 2 uses onStart and onStop. Runnables go to a main-looper handler with
 * the fragment itself as token, so onDestroy can cancel all pending ones.
 */
package com.duowan.live.common.framework;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.duowan.auk.ui.ArkFragment;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.ui.IScheduler;

public abstract class BaseFragment extends ArkFragment implements IScheduler {
    private static final String BASE_CLASS_NAME = "com.duowan.live.common.framework.BaseFragment";
    protected static final int SIGNAL_REGISTER_ON_CREATE = 1;
    protected static final int SIGNAL_REGISTER_ON_RESUME = 0;
    protected static final int SIGNAL_REGISTER_ON_START = 2;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected View mRootView;
    /**
     * Defaults to the resume/pause window; any value other than 0, 1 or 2 means the fragment is
     * never registered.
     */
    protected int mSignalRegisterLifeCycle = 0;

    protected abstract void afterCreate(Bundle savedInstanceState);

    /**
     * Searches inside the fragment's own view and returns null whenever getView() is null.
     */
    protected <T extends View> T findViewById(int id) {
        if (getView() != null) {
            return getView().findViewById(id);
        }
        return null;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // afterCreate runs first, so with the create window the fragment is registered only after
        // subclass setup returns.
        afterCreate(savedInstanceState);
        if (this.mSignalRegisterLifeCycle == 1 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once; every later call returns the cached view instead of inflating
        // again.
        if (this.mRootView == null) {
            this.mRootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return this.mRootView;
    }

    public void onDestroy() {
        // Only runnables posted through runOnMainThread or runOnMainThreadDelay carry this token;
        // this call leaves any other message on the handler.
        this.mHandler.removeCallbacksAndMessages(this);
        if (this.mSignalRegisterLifeCycle == 1 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onDestroy();
    }

    public void onPause() {
        // Unregisters before super.onPause, mirroring onResume, which registers after
        // super.onResume.
        if (this.mSignalRegisterLifeCycle == 0 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.mSignalRegisterLifeCycle == 0 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    public void onStart() {
        super.onStart();
        if (this.mSignalRegisterLifeCycle == 2 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    public void onStop() {
        if (this.mSignalRegisterLifeCycle == 2 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onStop();
    }

    /**
     * Set this before the chosen window's opening callback runs. Changing it between register and
     * unregister leaves the registration without its matching unregister.
     */
    protected void setSignalRegisterLifeCycle(int signalRegisterLifeCycle) {
        this.mSignalRegisterLifeCycle = signalRegisterLifeCycle;
    }

    public void removeRunnable(Runnable runnable) {
        Handler handler = this.mHandler;
        if (!(handler == null || runnable == null)) {
            handler.removeCallbacks(runnable);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        runOnMainThreadDelay(runnable, 0);
    }

    /**
     * A negative delay becomes zero. The this token is what lets onDestroy cancel the post.
     */
    public void runOnMainThreadDelay(Runnable runnable, long millisecond) {
        if (millisecond < 0) {
            millisecond = 0;
        }
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.postAtTime(runnable, this, SystemClock.uptimeMillis() + millisecond);
        }
    }
}
