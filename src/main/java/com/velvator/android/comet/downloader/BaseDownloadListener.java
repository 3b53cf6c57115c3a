/*
 * Gives every DownloadListener callback for RequestCacheKey an empty body, so subclasses override
 * only the events they need. DownloadListenerController both extends it and holds a list of these
 * listeners.
 */
package com.velvator.android.comet.downloader;

import com.velvator.android.comet.RequestCacheKey;

import java.io.File;

public abstract class BaseDownloadListener implements DownloadListener<RequestCacheKey> {

    @Override
    public void onProgress(RequestCacheKey key, int progress, int totalProgress) {

    }

    @Override
    public void onSuccess(RequestCacheKey key, File result) {

    }

    @Override
    public void onError(RequestCacheKey key, File desFile, DownloadException e) {

    }
}
