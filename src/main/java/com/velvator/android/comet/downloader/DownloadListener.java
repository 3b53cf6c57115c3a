/*
 * The same three download events as DownloadCallback, each also carrying the key of the request it
 * belongs to.
 */
package com.velvator.android.comet.downloader;

import java.io.File;

public interface DownloadListener<KEY> {
    void onProgress(KEY key, int progress, int totalProgress);
    void onSuccess(KEY key, File result);
    void onError(KEY key, File desFile, DownloadException e);
}
