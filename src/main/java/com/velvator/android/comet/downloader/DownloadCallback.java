/*
 * Per-request download events without a key: progress counts, the finished file, or the
 * destination file with the failure.
 */
package com.velvator.android.comet.downloader;

import java.io.File;

public interface DownloadCallback {
    void onProgress(int progress, int totalProgress);
    void onSuccess(File result);
    void onError(File desFile, DownloadException e);
}
