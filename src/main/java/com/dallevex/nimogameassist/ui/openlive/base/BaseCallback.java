/*
 * Callback interface taking a typed result via onSuccess, or a Throwable via onError.
 */
package com.dallevex.nimogameassist.ui.openlive.base;

public interface BaseCallback<T> {
    void onSuccess(T t);
    void onError(Throwable throwable);
}
