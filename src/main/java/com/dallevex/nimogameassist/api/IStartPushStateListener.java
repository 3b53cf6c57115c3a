/*
 * Single-method callback signalling that pushing has started.
 */
package com.dallevex.nimogameassist.api;

public interface IStartPushStateListener {

    void onPushStarted();
}
