package com.dallevex.mtp.hyns;

/**
 * Receives the outcome of an enqueued NSCall on the worker thread that ran it. NSCall calls
 * onResponse, onError or onCancelled; each forwards to its short-named form, so an implementation
 * overrides whichever form it uses.
 */
public interface NSCallback<T> {
    default void onResponse(NSResponse<T> response) {
        a(response);
    }

    default void a(NSResponse<T> response) {
        b(response);
    }

    default void b(NSResponse<T> response) {
    }

    default void onError(NSException e) {
        a(e);
    }

    default void a(NSException e) {
    }

    default void onCancelled() {
        onCancel();
    }

    default void onCancel() {
        a();
    }

    default void a() {
    }
}
