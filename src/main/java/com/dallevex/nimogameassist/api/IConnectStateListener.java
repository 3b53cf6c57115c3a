/*
 * Callback pair notified when a connection is made and when it drops.
 */
package com.dallevex.nimogameassist.api;

public interface IConnectStateListener {

    void onConnected();

    void onDisconnected();
}
