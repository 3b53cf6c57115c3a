/*
 * Implements FileRequestListener for RequestCacheKey with empty bodies, so every progress, success
 * and failure event is discarded; ResourceManager.requestResource passes it because it wants no
 * notifications.
 */
package com.velvator.android.comet.downloader.extension.mock;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;

public class NoOpFileRequestListener implements FileRequestListener<RequestCacheKey> {
    @Override
    public void onProgress(RequestCacheKey key, int cur, int total) {

    }

    @Override
    public void onSuccess(RequestCacheKey key, File file) {

    }

    @Override
    public void onFailed(RequestCacheKey key, File file, Exception e) {

    }
}
