/*
 * Downloads a list of gift effect resources with at most five running at once through a shared
 * DownloadTask, and queues the rest. dispatch either starts an item and counts it in activeCount,
 * or appends it to pendingQueue. Every finish, success or error, goes through onTaskFinished,
 * which frees the slot and dispatches the head of the queue. A periodic watchdog, started on the
 * first dispatch, pushes the queue forward when it stops shrinking and stops itself once the queue
 * is empty. All three fields are guarded by this instance's lock.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceMd5List;

import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Future;

/**
 * 礼物特效资源的多线程下载器
 */
public class GiftEffectResourceDownloader {
    private static final int MAX_CONCURRENT = 5;
    private int activeCount;
    private LinkedList<DownloadInfo> pendingQueue = new LinkedList<>();

    private Future checkFuture;

    public interface OnDownloadListener {
        void onSuccess();

        void onError(int errorCode);
    }

    public static class DownloadInfo {
        public String savePath;
        public GiftEffectResourceMd5List.Data data;
    }

    private List<GiftEffectResourceMd5List.Data> dataList;
    private DownloadTask downloadTask;

    public GiftEffectResourceDownloader(List<GiftEffectResourceMd5List.Data> list) {
        this.dataList = list;
        downloadTask = new DownloadTask();
    }

    /**
     * dataList must be non-null; each entry's save path comes from GiftResourceUtil.getSavePath
     * for its filename.
     */
    public void downloadAll() {
        for (GiftEffectResourceMd5List.Data data : dataList) {
            DownloadInfo info = new DownloadInfo();
            info.savePath = GiftResourceUtil.getSavePath(data.filename);
            info.data = data;
            dispatch(info);
        }
    }

    private void startCheckThread() {
        if (checkFuture == null) {
            synchronized (this) {
                if (checkFuture == null) {
                    LogManager.error(10, "GiftDownloader", "checkThread start");
                    // Runs with no initial delay and a period of 5000; the first tick only records
                    // the queue size.
                    checkFuture = RunThreadPool.scheduleAtFixedRate(new Runnable() {

                        int lastSize = -1;

                        @Override
                        public void run() {
                            synchronized (GiftEffectResourceDownloader.this) {
                            if(lastSize != -1) {
                                if (pendingQueue != null && pendingQueue.size() > 0) {
                                    // A queue size unchanged across two ticks is treated as a
                                    // stalled download, so onTaskFinished frees one slot and
                                    // starts the head. For example, with 8 items, 5 run and 3
                                    // wait. If 3 still wait a tick later, activeCount drops to 4,
                                    // the head starts, activeCount returns to 5 and 2 wait.
                                    if (lastSize == pendingQueue.size()) {
                                        onTaskFinished();
                                        LogManager.error(10, "GiftDownloader", "checkThread onDownloadComplete timeout");
                                    }
                                } else if (pendingQueue == null || pendingQueue.size() == 0) {
                                    if (checkFuture != null) {
                                        checkFuture.cancel(true);
                                        // Clearing checkFuture lets the next dispatch start a new
                                        // watchdog.
                                        checkFuture = null;
                                    }
                                    LogManager.error(10, "GiftDownloader", "checkThread stop");
                                }
                            }
                            lastSize = pendingQueue.size();
                            }
                        }
                    }, 0, 5000);
                }
            }
        }
    }

    private synchronized void dispatch(DownloadInfo downloadInfo) {
        startCheckThread();

        if (activeCount < MAX_CONCURRENT) {
            activeCount++;
            downloadTask.startDownload(downloadInfo, new OnDownloadListener() {
                @Override
                public void onSuccess() {
                    onTaskFinished();
                }

                @Override
                public void onError(int errorCode) {
                    onTaskFinished();
                }
            });

        } else {
            pendingQueue.addLast(downloadInfo);
        }
    }

    private synchronized void onTaskFinished() {
        activeCount--;
        if (pendingQueue.size() > 0) {
            try {
                dispatch(pendingQueue.removeFirst());
            } catch (NoSuchElementException e) {

            }
        }
    }
}
