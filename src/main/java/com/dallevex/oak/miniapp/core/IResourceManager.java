/*
 * Contract for endpoint file access: readiness of one keyed file, either by callback or as a
 * synchronous path lookup, and batch download of every source listed in an endpoint.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.manager.FileReadyCallback;

public interface IResourceManager {
    boolean requestFile(ExtMain extMain, ExtComEndpoint endpoint, String key, FileReadyCallback callback);

    String getFilePath(ExtMain extMain, ExtComEndpoint endpoint, String key);

    /**
     * 根据endpoint中的path source信息，批量下载文件
     * @param extMain extMain
     * @param endpoint ExtComEndpoint
     * @param cb FileRequestListener
     */
    void requestFiles(ExtMain extMain, ExtComEndpoint endpoint, FileRequestListener<RequestCacheKey> cb);
}
