/*
 * Downloads a list of gift effect resources with at most five running at once. downloadAll builds
 * one DownloadInfo per entry and passes it to submit. submit either starts a task on the pool or
 * queues it. Each task's success or failure callback calls onTaskFinished, which starts the next
 * queued task and shuts the pool down once nothing is queued or running. Example: seven resources
 * start five tasks and queue two, and each finished task pulls in one queued task.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import com.dallevex.nimo.livingroom.bean.GiftEffectResourceMd5List;

import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GiftEffectResourceDownloader {

    private static final int MAX_CONCURRENT_DOWNLOADS = 5;

    private List<GiftEffectResourceMd5List.Data> resources;
    private LinkedList<GiftEffectResourceDownloadTask.DownloadInfo> pendingTasks = new LinkedList<>();
    private ExecutorService executor;
    private int activeCount;

    public GiftEffectResourceDownloader(List<GiftEffectResourceMd5List.Data> resources) {
        this.resources = resources;
        executor = Executors.newFixedThreadPool(MAX_CONCURRENT_DOWNLOADS);
    }

    public void downloadAll() {
        for (GiftEffectResourceMd5List.Data data : resources) {
            GiftEffectResourceDownloadTask.DownloadInfo info = new GiftEffectResourceDownloadTask.DownloadInfo();
            info.filePath = GiftResourceUtil.getResourcePath(data.filename);
            info.data = data;
            submit(info);
        }
    }

    /**
     * Synchronized because onTaskFinished calls it from worker threads while downloadAll may still
     * be submitting. activeCount is raised before execute so the limit holds even before tasks
     * start.
     */
    private synchronized void submit(GiftEffectResourceDownloadTask.DownloadInfo info) {
        if (activeCount < MAX_CONCURRENT_DOWNLOADS) {
            activeCount++;
            // The pool is shut down after a batch completes, so it is rebuilt here to let a later
            // downloadAll run.
            if (executor.isShutdown()) {
                executor = Executors.newFixedThreadPool(MAX_CONCURRENT_DOWNLOADS);
            }
            executor.execute(new GiftEffectResourceDownloadTask(info, new GiftEffectResourceDownloadTask.OnDownloadListener() {
                @Override
                public void onSuccess() {
                    onTaskFinished();
                }

                @Override
                public void onFailure() {
                    onTaskFinished();
                }
            }));
        } else {
            pendingTasks.addLast(info);
        }
    }

    /**
     * Failure and success are counted the same way, so one failed download neither blocks the
     * queue nor stops the shutdown.
     */
    private synchronized void onTaskFinished() {
        activeCount--;
        if (pendingTasks.size() > 0) {
            try {
                submit(pendingTasks.removeFirst());
            } catch (NoSuchElementException e) {
            }
        } else if (activeCount == 0) {
            executor.shutdown();
        }
    }

}
