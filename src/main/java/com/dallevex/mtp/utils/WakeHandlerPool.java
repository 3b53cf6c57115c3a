/*
 * Each constant builds one WakeHandler when the enum initializes and keeps it: WORKER from a
 * thread name, MAIN from the main looper, CURRENT from the no-argument constructor.
 */
package com.dallevex.mtp.utils;

import android.os.Looper;

public enum  WakeHandlerPool {

    WORKER("ThreadWorker"),
    MAIN(Looper.getMainLooper()),
    CURRENT();

    private WakeHandler mHandler;

    WakeHandlerPool() {
        mHandler = new WakeHandler();
    }

    WakeHandlerPool(String threadName) {
        mHandler = new WakeHandler(threadName);

    }

    WakeHandlerPool(String threadName, boolean priority) {
        mHandler = new WakeHandler(threadName, priority);
    }

    WakeHandlerPool(Looper looper) {
        mHandler = new WakeHandler(looper);
    }

    public WakeHandler getHandler() {
        return mHandler;
    }

}
