/*
 * Receives a download's byte progress, its failure with a code, or the finished file.
 */
package com.dallevex.hybrid.react.utils;

import java.io.File;

public interface DownloadListener {
    void onProgress(int progress, int total);

    void onError(int code, File file, int errorCount);

    void onComplete(File file);
}
