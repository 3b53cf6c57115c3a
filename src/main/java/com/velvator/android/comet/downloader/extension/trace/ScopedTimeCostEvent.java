/*
 * Measures wall-clock time for a block. start records the current time, and close logs the message
 * followed by the elapsed milliseconds in brackets, so "load" closed 42 ms later logs "load[42]".
 * It is meant for try-with-resources.
 */
package com.velvator.android.comet.downloader.extension.trace;

import com.velvator.android.comet.RepoLog;

public class ScopedTimeCostEvent implements AutoCloseable {
    private static final String TAG = "ScopedTimeCostEvent";

    public static ScopedTimeCostEvent start(String message) {
        return new ScopedTimeCostEvent(message);
    }

    private final String message;
    private final long startTime;

    private ScopedTimeCostEvent(String message) {
        this.message = message;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void close() {
        long cost = System.currentTimeMillis() - startTime;
        RepoLog.debug(TAG, message + "[" + cost + "]");
    }
}
