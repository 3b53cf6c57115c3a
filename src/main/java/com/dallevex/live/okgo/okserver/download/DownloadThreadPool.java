/*
 * Builds the executor that runs downloads lazily, on the first getExecutor call. The settings
 * passed are a core size of 1, a maximum of 8, a keep-alive of 5 seconds, a priority queue,
 * threads named "down-N" and an abort policy.
 */
package com.dallevex.live.okgo.okserver.download;

import com.dallevex.live.okgo.okserver.task.PriorityBlockingQueue;
import com.dallevex.live.okgo.okserver.task.XExecutor;
import com.dallevex.live.okgo.okserver.thread.ThreadPoolExecutor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadThreadPool {
    private int maximumPoolSize = 8;
    private int corePoolSize = 1;
    private int keepAliveTime = 5;
    private TimeUnit keepAliveUnit;
    private volatile XExecutor executor;

    public XExecutor getExecutor() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // executor exists.
        if (this.executor == null) {
            AtomicInteger threadCount = new AtomicInteger(1);
            // The lock is on the class, so creation is serialized across all DownloadThreadPool
            // instances.
            synchronized (DownloadThreadPool.class) {
                if (this.executor == null) {
                    XExecutor created = new XExecutor(this.corePoolSize, this.maximumPoolSize, this.keepAliveTime, this.keepAliveUnit, new PriorityBlockingQueue(), new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable runnable) {
                            // Numbering starts at 1 per executor, giving "down-1", "down-2" and so
                            // on.
                            return new Thread(runnable, "down-" + threadCount.getAndIncrement());
                        }
                    }, new ThreadPoolExecutor.AbortPolicy());
                    // Core threads may time out, so after 5 idle seconds the pool can shrink to
                    // zero threads.
                    created.allowCoreThreadTimeOut(true);
                    this.executor = created;
                }
            }
        }

        return this.executor;
    }

    public DownloadThreadPool() {
        this.keepAliveUnit = TimeUnit.SECONDS;
    }
}
