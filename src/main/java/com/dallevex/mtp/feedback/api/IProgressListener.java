package com.dallevex.mtp.feedback.api;

/**
 * Hears how a feedback upload goes.
 */
public interface IProgressListener {
    void onProgress(long finishedSize, long totalSize);

    void onLogFileSizeTooLarge(long size);

    void onSuccess();

    void onFail(String errorMsg);

    void onFail(int code, String errorMsg);
}
