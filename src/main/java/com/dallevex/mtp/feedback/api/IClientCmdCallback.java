package com.dallevex.mtp.feedback.api;

/**
 * Receives the raw client command of a log request from the server, with its feedback id.
 */
public interface IClientCmdCallback {
    void onCommand(String clientCmd, String fbId);
}
