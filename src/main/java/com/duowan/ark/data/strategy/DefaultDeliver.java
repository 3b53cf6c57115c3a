/*
 * Runs a runnable either on a handler of the main looper or on a shared background executor,
 * picked when the instance is created.
 */
package com.duowan.ark.data.strategy;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.util.HandlerExecutor;

public class DefaultDeliver extends Deliver {
    /**
     * Both executors are static, so every instance shares the same two threads.
     */
    private static final HandlerExecutor mainExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
    private static final HandlerExecutor backgroundExecutor = new HandlerExecutor("http_function_background");
    private boolean background;

    public DefaultDeliver(boolean background) {
        this.background = background;
    }

    @Override
    public void deliver(Runnable runnable) {
        Handler handler = ( background ? backgroundExecutor : mainExecutor).getHandler();
        // When the caller is already on the target looper the runnable runs at once. Otherwise it
        // is posted and runs later on that thread.
        if (handler.getLooper() == Looper.myLooper())
            runnable.run();
        else
            handler.post(runnable);
    }
}
