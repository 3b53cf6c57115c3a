package com.dallevex.live.common.api.download;

/**
 * Progress and result of one download; url, folder and file name say which one.
 */
public interface DownloadCallback {

    void onProgress(String url, String folder, String fileName, int percent, long currentSize, long totalSize);

    void onFailed(String url, String folder, String fileName, Throwable throwable);

    void onSuccess(String url, String folder, String fileName);
}
