/*
 * Keeps at most one download task per RequestCacheKey and lets later callers share it. download()
 * either adds another listener to a running or pending task for the key, or builds a patch or
 * normal task depending on the key's subtype, stores it in the map and runs it on a two-thread
 * pool. Callback proxies drop the map entry once a task reports success or failure. attachListener
 * joins existing tasks by source URL rather than by key. Every read and write of the map happens
 * under this manager's monitor, including the removals made from task callbacks.
 */
package com.velvator.android.comet.downloader.extension;

import com.velvator.android.comet.NormalRequestCacheKey;
import com.velvator.android.comet.PatchRequestCacheKey;
import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.BaseDownloadListener;
import com.velvator.android.comet.downloader.DownloadAsyncTask;
import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.extension.holder.SingleDownloadCallback;
import com.velvator.android.comet.downloader.extension.holder.SingleDownloadCallbackProxyForNormal;
import com.velvator.android.comet.downloader.extension.holder.SingleDownloadCallbackProxyForPatch;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DownloadQueueManager {
    private static final String TAG = "DownloadQueueManager";
    /**
     * Live tasks by key, guarded by this instance's monitor; lookups depend on how RequestCacheKey
     * defines equals and hashCode. Entries are only ever put with a non-null task.
     */
    private final Map<RequestCacheKey, DownloadAsyncTask> tasks = new HashMap<>(4);
    /**
     * Pool shared by every task this manager starts; with two threads, at most two submitted jobs
     * run at once and the rest wait in its queue.
     */
    private final Executor executor = Executors.newFixedThreadPool(2);

    /**
     * Returns true when no stored task has this source URL, false when at least one matched. The
     * loop does not stop at the first match, so one listener can end up on several tasks. A
     * matching finished task makes the listener get onSuccess(null, null) at once, on the calling
     * thread while the lock is held.
     */
    public boolean attachListener(String sourceUrl, final BaseDownloadListener listener) {
        synchronized (this) {
            boolean notFound = true;
            for (final DownloadAsyncTask task : tasks.values()) {
                if (task == null || !task.getSourceUrl().equals(sourceUrl)) continue;
                if (task.isRunning() || task.isPending()) {
                    notFound = false;
                    //任务没有结束，就把listener加进去
                    RepoLog.error(TAG, "task is not finished,just add new listener / " + sourceUrl);
                    task.getListenerController().addListener(listener);
                } else if (task.isFinished()) {
                    notFound = false;
                    //任务已经结束，回调空结果
                    RepoLog.error(TAG, "task is finished??? / " + sourceUrl);
                    listener.onSuccess(null, null);
                }
            }
            return notFound;
        }
    }

    /**
     * Synchronized so that looking up, creating and storing a task for a key cannot interleave
     * with another download(), attachListener or a callback's removal.
     */
    public synchronized void download(final RequestCacheKey key,
                                      final FileRequestListener<RequestCacheKey> listener,
                                      final SingleDownloadCallback downloadCallback) {
        // The adapter is built in both branches: it goes to a new task or is added to the existing
        // one.
        final BaseDownloadListener downloadListener = DownloadQueueManager.toDownloadListener(key, listener);
        DownloadAsyncTask task = tasks.get(key);
        if (task == null || task.isFinished()) {
            RepoLog.info(TAG, "task not found,just create new one / " + key);
            //如果没有正在执行的task，创建新的
            if (key instanceof PatchRequestCacheKey) {
                PatchRequestCacheKey patchRequestCacheKey = (PatchRequestCacheKey) key;
                // Only onSuccess and onFailed are overridden; progress passes through the proxy
                // unchanged and leaves the entry in place.
                SingleDownloadCallbackProxyForPatch downloadCallbackProxy = new SingleDownloadCallbackProxyForPatch(key, downloadCallback) {
                    @Override
                    public void onSuccess(File file) {
                        // Removal comes after the super call, so downstream callbacks run while
                        // the task is still stored. A download() for this key arriving in between
                        // joins the running task.
                        super.onSuccess(file);
                        // The callback can run outside download()'s lock, so the removal takes the
                        // same monitor that guards the map.
                        synchronized (DownloadQueueManager.this) {
                            tasks.remove(key);
                        }
                    }

                    @Override
                    public void onFailed(File file, DownloadException exception) {
                        super.onFailed(file, exception);
                        synchronized (DownloadQueueManager.this) {
                            tasks.remove(key);
                        }
                    }
                };
                // Builds the patch request from the key's fields with the proxy as its callback.
                // The listener is added to the task's controller before executeWith, so it is
                // registered before the task can begin reporting.
                DownloadAsyncTask patchDownloadTask = PatchFileDownloader.download((new PatchFileDownloader.PatchFileRequest.Builder(
                    patchRequestCacheKey.getKey(),
                    new File(patchRequestCacheKey.getPatchUrl()),
                    new File(patchRequestCacheKey.getParams()),
                    patchRequestCacheKey.getPatchVersion(),
                    patchRequestCacheKey.getDirectory())).setCallback(downloadCallbackProxy).build());

                //将listener attach到listenerController上
                patchDownloadTask.getListenerController().addListener(downloadListener);
                //执行task
                patchDownloadTask.executeWith(executor);
                task = patchDownloadTask;
            } else if (key instanceof NormalRequestCacheKey) {
                NormalRequestCacheKey normalRequestCacheKey = (NormalRequestCacheKey) key;

                // Same shape as the patch branch: the proxy removes the key's entry once success
                // or failure has been passed on.
                SingleDownloadCallbackProxyForNormal downloadCallbackProxy = new SingleDownloadCallbackProxyForNormal(key, downloadCallback) {
                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        synchronized (DownloadQueueManager.this) {
                            tasks.remove(key);
                        }
                    }

                    @Override
                    public void onFailed(File file, DownloadException exception) {
                        super.onFailed(file, exception);
                        synchronized (DownloadQueueManager.this) {
                            tasks.remove(key);
                        }
                    }
                };
                DownloadAsyncTask normalDownloadTask = NormalDownloader.download((new NormalDownloader.NormalRequest.Builder(
                    normalRequestCacheKey.getKey(),
                    new File(normalRequestCacheKey.getParams()),
                    normalRequestCacheKey.getDirectory())).setCallback(downloadCallbackProxy).build());

                //将listener attach到listenerController上
                normalDownloadTask.getListenerController().addListener(downloadListener);
                //执行task
                normalDownloadTask.executeWith(executor);
                task = normalDownloadTask;
            }
            // If the key is neither subtype and the map had no entry, nothing is created, the
            // error is logged and the caller's listener is never called.
            if (task != null) {
                tasks.put(key, task);
            } else {
                RepoLog.error(TAG, "request key not found " + key);
            }
        } else {
            // A finished task that is not yet removed is replaced above by a new task.
            if (task.isRunning() || task.isPending()) {
                //任务没有结束，就把listener加进去
                RepoLog.error(TAG, "task is not finished,just add new listener / " + key);
                // Joins the existing task by adding this caller's adapter to its controller.
                task.getListenerController().addListener(downloadListener);
            } else if (task.isFinished()) {
                //任务已经结束
                RepoLog.error(TAG, "task is finished??? / " + key);

            }
        }
    }

    /**
     * Adapts a FileRequestListener to BaseDownloadListener. Each callback reports requestKey, the
     * key the caller asked for, rather than the cacheKey the task passes in; with a null
     * fileListener, success and error are only logged and progress is dropped.
     */
    private static BaseDownloadListener toDownloadListener(final RequestCacheKey requestKey, final FileRequestListener<RequestCacheKey> fileListener) {
        return new BaseDownloadListener() {
            @Override
            public void onSuccess(RequestCacheKey cacheKey, File result) {
                RepoLog.info(TAG, "onSuccess / " + cacheKey + " / " + requestKey);

                if (fileListener == null) return;
                fileListener.onSuccess(requestKey, result);
            }

            @Override
            public void onError(RequestCacheKey cacheKey, File file, DownloadException exception) {
                RepoLog.info(TAG, "onFailed / " + cacheKey + " / " + requestKey);
                if (fileListener == null) return;
                // DownloadException is passed on as the listener's plain Exception parameter.
                fileListener.onFailed(requestKey, file, exception);
            }

            @Override
            public void onProgress(RequestCacheKey cacheKey, int curProgress, int maxProgress) {
                if (fileListener == null) return;
                fileListener.onProgress(requestKey, curProgress, maxProgress);
            }
        };
    }
}
