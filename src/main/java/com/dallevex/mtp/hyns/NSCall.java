package com.dallevex.mtp.hyns;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One invocation of a service method, run either on the calling thread (execute) or on NS's worker
 * threads (enqueue). A call may be cloned to run again.
 */
public class NSCall<T> implements Cloneable {
    private static final AtomicInteger sThreadCount = new AtomicInteger();
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "hyns-call-" + sThreadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private final NSFunction<T> function;
    private volatile boolean canceled;
    private volatile Runnable cancelAction;

    public NSCall(NSFunction<T> function) {
        this.function = function;
    }

    public NSFunction<T> getFunction() {
        return function;
    }

    public NSResponse<T> execute() throws NSException {
        return execute(NSSettings.DEFAULT);
    }

    public NSResponse<T> execute(NSSettings settings) throws NSException {
        return function.execute(settings != null ? settings : NSSettings.DEFAULT, this, null);
    }

    public void enqueue(NSCallback<T> callback) {
        enqueue(callback, NSSettings.DEFAULT);
    }

    /**
     * The callback runs on the worker thread: onResponse once (twice for CACHE_THEN_NET with a
     * cached answer), onError, or onCancelled when the call was cancelled.
     */
    public void enqueue(final NSCallback<T> callback, final NSSettings settings) {
        sExecutor.execute(() -> {
            NSResponse<T> response;
            try {
                response = function.execute(settings != null ? settings : NSSettings.DEFAULT, this, callback);
            } catch (NSException e) {
                if (canceled) {
                    callback.onCancelled();
                } else {
                    callback.onError(e);
                }
                return;
            }
            if (canceled) {
                callback.onCancelled();
            } else {
                callback.onResponse(response);
            }
        });
    }

    public void cancel() {
        canceled = true;
        Runnable action = cancelAction;
        if (action != null) {
            action.run();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    void setCancelAction(Runnable action) {
        cancelAction = action;
    }

    @Override
    public NSCall<T> clone() {
        return new NSCall<>(function);
    }
}
