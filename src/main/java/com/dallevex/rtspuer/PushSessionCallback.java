package com.dallevex.rtspuer;

/**
 * Told when a push session starts and stops, with the native status.
 */
public interface PushSessionCallback {

    void onSessionStart(Rtspuser rtspuser, int status);

    void onSessionStop(Rtspuser rtspuser, int status);
}
