/*
 * Serves resources for one GlobalKey by checking its sandbox first and queuing a download when an
 * entry is missing. A lookup that is not found but has a keyPath rewrites the request key to that
 * path and hands it to the download queue, with this manager as the single-download callback. When
 * that download succeeds, onSuccess records the key in the sandbox through update. ensureFileReady
 * and checkFileReadySync look the path up in the sandbox text and, if it is absent, attach a
 * listener to the queue.
 */
package com.velvator.android.comet.manager;

import com.velvator.android.comet.CacheKey;
import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.BaseDownloadListener;
import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.extension.DownloadQueueManager;
import com.velvator.android.comet.downloader.extension.DownloadQueueManagerFactory;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.downloader.extension.holder.SingleDownloadCallback;
import com.velvator.android.comet.downloader.extension.mock.NoOpFileRequestListener;
import com.velvator.android.comet.sandbox.QueryResult;
import com.velvator.android.comet.sandbox.SandboxManager;
import com.velvator.android.comet.sandbox.SandboxManagerFactory;

import java.io.File;

public final class ResourceManager implements SingleDownloadCallback {
    private static final String TAG = "ResourceManager";
    private final SandboxManager sandboxManager;
    private final DownloadQueueManager downloadQueue;

    /**
     * Package-private, so instances come from ResourceManagerFactory. The sandbox and the download
     * queue are both fetched for the same key.
     */
    ResourceManager(GlobalKey key) {
        sandboxManager = SandboxManagerFactory.getManager(key);
        downloadQueue = DownloadQueueManagerFactory.getManager(key);
    }

    public QueryResult query(CacheKey key) {
        return sandboxManager.query(key);
    }

    /**
     * 请求资源文件
     *
     * @param key
     */
    public void requestResource(RequestCacheKey key) {
        // Fire-and-forget: progress and results go to a no-op listener, and any exception, such as
        // a null key, is only logged.
        try {
            QueryResult result = sandboxManager.query(key);
            // A found entry or a null keyPath means there is nothing to download. setKey runs
            // before download so that the queued key carries the sandbox path.
            if (!result.found && result.keyPath != null) {
                key.setKey(result.keyPath);
                downloadQueue.download(key, new NoOpFileRequestListener(),this);
            }
        } catch (Exception e) {
            RepoLog.error(TAG, "request error\n%s", e);
        }
    }

    /**
     * Unlike requestResource, the caller's listener hears the outcome. A found entry with a path
     * is reported as success at once with a File for that path, and an exception is passed to
     * onFailed with a null file.
     */
    public void enqueue(RequestCacheKey key, FileRequestListener<RequestCacheKey> fallback) {
        try {
            QueryResult result = sandboxManager.query(key);
            if (!result.found && result.keyPath != null) {
                key.setKey(result.keyPath);
                downloadQueue.download(key, fallback,this);
            } else if (null != result.keyPath && null != fallback && null != key) {
                fallback.onSuccess(key, new File(result.keyPath));
            }
        } catch (Exception e) {
            RepoLog.error(TAG, "enqueue error\n%s", e);
            if (null != fallback) {
                fallback.onFailed(key, null, e);
            }
        }
    }

    /**
     * 确保文件准备完毕
     *
     * @param path key
     * @param callback 回调
     * @return boolean
     */
    public boolean ensureFileReady(String path, final FileReadyCallback callback) {
        // 检测是否存在
        String exists = checkFileReadySync(path);
        // When the file is already present, the method returns true at once and the callback is
        // not invoked.
        if (exists != null) {
            return true;
        }

        // Otherwise the result is whatever attachListener returns, and the callback fires later on
        // the queue's success or error event for that path.
        return downloadQueue.attachListener(path, new BaseDownloadListener() {
            @Override
            public void onSuccess(RequestCacheKey key, File file) {
                super.onSuccess(key, file);

                if (callback != null) {
                    callback.onReady();
                }
            }

            @Override
            public void onError(RequestCacheKey key, File file, DownloadException e) {
                super.onError(key, file, e);

                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * Returns the sandbox path found for the text, or logs an error and returns null when it is
     * absent.
     */
    public String checkFileReadySync(String path) {
        String filePath = sandboxManager.findPathInText(path);
        if (filePath != null) {
            return filePath;
        }

        RepoLog.error(TAG, "checkFileReadySync notExists");
        return null;
    }

    /**
     * Receives the outcome of downloads started by requestResource and enqueue, because this
     * instance is passed to downloadQueue.download; success records the key in the sandbox.
     */
    @Override
    public void onSuccess(RequestCacheKey key) {
        this.sandboxManager.update(key);
    }

    /**
     * A failure is only logged, and the sandbox is left unchanged.
     */
    @Override
    public void onFailure(RequestCacheKey key) {
        RepoLog.error(TAG, "SingleInstanceCallback onFailure %s", key);
    }
}
