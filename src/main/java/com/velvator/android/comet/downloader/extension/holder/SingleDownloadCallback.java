/*
 * Reports, per request key, whether a single download succeeded or failed.
 */
package com.velvator.android.comet.downloader.extension.holder;

import com.velvator.android.comet.RequestCacheKey;

public interface SingleDownloadCallback {
    void onSuccess(RequestCacheKey key);

    void onFailure(RequestCacheKey key);
}
