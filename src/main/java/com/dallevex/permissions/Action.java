package com.dallevex.permissions;

/**
 * Callback of a permission request: run when the permissions are granted or denied.
 */
public interface Action<T> {

    void onAction(T data);
}
