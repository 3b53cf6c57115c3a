/*
 * Stand-in for com.huawei.hmf.tasks.Task (Huawei Mobile Services, which Maven Central does not serve).
 * The code calls its listener methods by the short name a. The tasks here are complete when made.
 */
package com.huawei.hmf.tasks;

/** The outcome of a call: a result, or the exception it failed with. */
public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** Calls the listener with the result if the task succeeded. */
    public Task<TResult> a(OnSuccessListener<TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    /** Calls the listener with the exception if the task failed. */
    public Task<TResult> a(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
