/*
 * Stand-in for com.dallevex.security.ThreadPools of the device-fingerprint SDK (not in the tree, not
 * served): the two executors HyDeviceProxy hands work to, each one background thread.
 */
package com.dallevex.security;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService commonExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService motionEventExecutor = Executors.newSingleThreadExecutor();

    private ThreadPools() {
    }
}
