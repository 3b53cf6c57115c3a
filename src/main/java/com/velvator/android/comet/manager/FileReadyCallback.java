/*
 * Tells a waiter that a requested file became ready or failed.
 */
package com.velvator.android.comet.manager;

public interface FileReadyCallback {
    void onReady();

    void onError();
}
