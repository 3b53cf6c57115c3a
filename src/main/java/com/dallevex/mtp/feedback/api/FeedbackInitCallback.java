package com.dallevex.mtp.feedback.api;

/**
 * Hands the feedback SDK the app's settings and the current device and user; read on each use.
 */
public interface FeedbackInitCallback {
    String getDeviceId();

    FeedbackInitInfo getInitInfo();

    long getUid();

    String getInstanceKey();

    boolean isInter();
}
