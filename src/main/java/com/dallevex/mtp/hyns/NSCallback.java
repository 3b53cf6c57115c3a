package com.dallevex.mtp.hyns;

/**
 * Receives the outcome of an enqueued NSCall on the worker thread that ran it. NSCall calls
 * onResponse, onError or onCancelled; onCancelled forwards to onCancel, so an implementation
 * overrides whichever of the two it uses.
 */
public interface NSCallback<T> {
    default void onResponse(NSResponse<T> response) {
    }

    default void onError(NSException e) {
    }

    default void onCancelled() {
        onCancel();
    }

    default void onCancel() {
    }
}
