package com.dallevex.rtspuer;

/**
 * Receives the native pusher's log lines.
 */
public interface LogCallback {
    void onLogCallback(String log);
}
