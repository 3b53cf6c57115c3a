package com.dallevex.live.common.api.thread;

/**
 * Runs work off the calling thread.
 */
public interface IThreadApi {
    void executorAsync(Runnable runnable);
}
