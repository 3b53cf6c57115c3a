/*
 * Implements the patch-file download callback with empty methods, for callers that must supply a
 * callback but need no progress, success or failure events.
 */
package com.velvator.android.comet.downloader.extension.mock;

import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.extension.PatchFileDownloader;

import java.io.File;

public class NoOpPatchFileDownloadCallback implements PatchFileDownloader.PatchFileDownloadCallback {

    @Override
    public void onProgress(int cur, int total) {

    }

    @Override
    public void onSuccess(File file) {

    }

    @Override
    public void onFailed(File file, DownloadException e) {

    }
}
