/*
 * Callbacks for network connection and network type changes.
 */
package com.dallevex.nimo.commons.utils;

public interface NetChangeListener {
    void onNetConnected();

    void onNetTypeChanged(int netType);
}
