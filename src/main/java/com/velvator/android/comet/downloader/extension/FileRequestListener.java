/*
 * Callback contract for a file request; every method is handed the key the request was made with.
 */
package com.velvator.android.comet.downloader.extension;

import java.io.File;

public interface FileRequestListener<KEY> {
    void onSuccess(KEY key, File resultFile);
    void onFailed(KEY key, File tempFile, Exception exception);
    void onProgress(KEY key, int curProgress, int maxProgress);
}
