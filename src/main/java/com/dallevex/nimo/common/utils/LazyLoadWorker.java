package com.dallevex.nimo.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Splits a room switch into two steps: the init callback runs at once (it clears the previous
 * room's state), the lazy callback runs on the main thread after a delay (it issues the new room's
 * requests), so the screen settles first. A new load or cancel() drops a lazy step still pending.
 */
public class LazyLoadWorker {

    public interface InitCallBack {
        void onInit();
    }

    public interface LazyCallBack {
        void onComplete();
    }

    private static final long DEFAULT_DELAY_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delayMs;
    private Runnable pending;

    public LazyLoadWorker() {
        this(DEFAULT_DELAY_MS);
    }

    public LazyLoadWorker(long delayMs) {
        this.delayMs = delayMs;
    }

    public void loadLazily(InitCallBack initCallBack, final LazyCallBack lazyCallBack) {
        cancel();
        if (initCallBack != null) {
            initCallBack.onInit();
        }
        if (lazyCallBack == null) {
            return;
        }
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                lazyCallBack.onComplete();
            }
        };
        handler.postDelayed(pending, delayMs);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
