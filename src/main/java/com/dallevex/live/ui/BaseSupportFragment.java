/*
 * Fragment base that ties signal-center registration to one of three lifecycle pairs chosen by
 * registerMode. It also caches its root view and schedules main-thread runnables tokened by
 * itself, which onDestroy clears. Subclasses do their setup in onActivityCreatedInit, which runs
 * after the parent has sent ON_CREATE.
 */
package com.dallevex.live.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.ui.IScheduler;

/**
 * 对简单的一些逻辑的封装
 */
public abstract class BaseSupportFragment extends ArkSupportFragment implements IScheduler {

    /**
     * Set by the first onCreateView and then returned by every later call, so the layout is
     * inflated only once per fragment instance.
     */
    protected View rootView;

    /**
     * 0,表示在onResume时注册,onPause时反注册
     * 1,表示在onActivityCreated时注册,onDestroy时反注册
     * 2,表示在onStart时注册,onStop时反注册
     */
    protected int registerMode = 0;

    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract void onActivityCreatedInit(@Nullable Bundle bundle);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before any mode-1 registration, so subclass setup is done before signals can
        // arrive.
        onActivityCreatedInit(savedInstanceState);
        // Each register and unregister checks that the signal-center API is present, so a null API
        // skips registration silently.
        if (this.registerMode == 1 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Pending posts are removed before mode-1 unregistration and before the parent's teardown.
        mainHandler.removeCallbacksAndMessages(this);
        if (this.registerMode == 1 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Mode 0 unregisters before super.onPause and registers after super.onResume, so signals
        // come only while the fragment is resumed.
        if (this.registerMode == 0 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.registerMode == 0 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Mode 2 registers after super.onStart and unregisters before super.onStop.
        if (this.registerMode == 2 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().register(this);
        }
    }

    @Override
    public void onStop() {
        if (this.registerMode == 2 && BaseApi.getSignalCenterApi() != null) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void removeRunnable(Runnable r) {
        if (mainHandler != null && r != null) {
            mainHandler.removeCallbacks(r);
        }
    }

    @Override
    public void runOnMainThread(Runnable r) {
        this.runOnMainThreadDelay(r, 0L);
    }

    @Override
    public void runOnMainThreadDelay(Runnable r, long delay) {
        if (delay < 0L) {
            delay = 0L;
        }
        if (mainHandler != null) {
            // A negative delay is clamped to 0 above, and the token lets onDestroy cancel this
            // post.
            mainHandler.postAtTime(r, this, SystemClock.uptimeMillis() + delay);
        }
    }
}
