/*
 * Adapts a normal-download callback to a SingleDownloadCallback bound to one RequestCacheKey.
 * Success and failure are forwarded with that key, and the file and exception are dropped. A null
 * callback turns every event into a no-op.
 */
package com.velvator.android.comet.downloader.extension.holder;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.extension.NormalDownloader;

import java.io.File;

public class SingleDownloadCallbackProxyForNormal implements NormalDownloader.NormalDownloadCallback {
    private final SingleDownloadCallback callback;
    private final RequestCacheKey key;

    public SingleDownloadCallbackProxyForNormal(RequestCacheKey key,
                                                SingleDownloadCallback callback) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onSuccess(File file) {
        if (callback != null) {
            callback.onSuccess(key);
        }
    }

    /**
     * Progress is ignored, so only the final outcome reaches the wrapped callback.
     */
    @Override
    public void onProgress(int cur, int total) {

    }

    @Override
    public void onFailed(File file, DownloadException e) {
        if (callback != null) {
            callback.onFailure(key);
        }
    }
}
