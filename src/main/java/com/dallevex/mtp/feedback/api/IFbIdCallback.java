package com.dallevex.mtp.feedback.api;

/**
 * Receives the id the server gave a feedback.
 */
public interface IFbIdCallback {
    void onFbId(String fbId);
}
