package com.dallevex.live.okgo.okserver.task;

import com.dallevex.live.okgo.okserver.download.DownloadTask;

/**
 * Work queue of the download pool: the download with the highest priority runs first; other work
 * counts as priority 0.
 */
public class PriorityBlockingQueue extends java.util.concurrent.PriorityBlockingQueue<Runnable> {

    public PriorityBlockingQueue() {
        super(11, (a, b) -> Integer.compare(priorityOf(b), priorityOf(a)));
    }

    private static int priorityOf(Runnable runnable) {
        return runnable instanceof DownloadTask ? ((DownloadTask) runnable).progress.priority : 0;
    }
}
