/*
 * Process-wide singleton that keeps request monitor data and retry counts by once-key in LRU
 * caches, pools NSStatData objects for reuse, and owns a background handler thread. It counts
 * started activities to detect foreground and background switches. Going to background starts a
 * 5-second timer whose callback sets the session start and end that getSessionDuration reads.
 */
package com.dallevex.mtp.hyns.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.LruCache;

import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.util.EasyTimer;
import com.dallevex.mtp.hyns.util.Pools;

public class NSStatManager {

    /**
     * Static, so shared by every instance; holds up to 200 idle NSStatData objects.
     */
    private static Pools.SynchronizedPool<NSStatData> statPool = new Pools.SynchronizedPool<>(200);

    private static volatile Object lock = new Object();
    private static volatile NSStatManager instance;

    /**
     * Least recently used entries are dropped once more than 300 keys are held.
     */
    private LruCache cacheMap = new LruCache<String, MonitorReqData>(300);
    // retryCount缓存
    private LruCache<String, Integer> retryCountMap = new LruCache<>(300);

    // 在线时间打点变量
    private int startedActivityCount = 0;

    private int checkCount;
    private long sessionStart;
    private long sessionEnd;
    private final EasyTimer timer = new EasyTimer();
    private Handler checkerHandler;

    private HandlerThread checkerThread = new HandlerThread("hyns-report-checker");

    public static NSStatManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NSStatManager();
                }
            }
        }
        return instance;
    }

    public NSStatManager() {
        // The thread must be started before getLooper, which gives no looper for a thread that is
        // not alive.
        checkerThread.start();
        checkerHandler = new Handler(checkerThread.getLooper());
        MTPApi.CONTEXT.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The count rises on each start and falls on each stop, so 0 to 1 means foreground
                // and 1 to 0 means background.
                if (startedActivityCount == 0) {
                    onForegroundChanged(true);
                }
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    onForegroundChanged(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

        });
    }

    private void onForegroundChanged(boolean bForeground) {
        if (bForeground) {
            timer.stop();
        } else {
            checkCount = 0;
            timer.start(5 * 1000, new Runnable() {
                @Override
                public void run() {
                    // The first call after going to background only counts and returns; the second
                    // stamps sessionStart.
                    ++checkCount;
                    if (checkCount == 1) {
                        return;
                    }
                    long timestamp = System.currentTimeMillis();
                    if (checkCount == 2) {
                        sessionStart = timestamp;
                    }
                    // Later calls compare with the previous stamp: a gap within 10 s moves
                    // sessionStart forward, while a gap over 10 s sets sessionEnd and resets
                    // checkCount. Example: stamps 5000 then 17000 give a 12000 gap, so sessionEnd
                    // becomes 17000.
                    if (timestamp - sessionStart > 10 * 1000) {
                        sessionEnd = timestamp;
                        checkCount = 0;
                    } else {
                        sessionStart = timestamp;
                    }
                }
            });
        }
    }

    public void putReqData(String onceKey, MonitorReqData data) {
        cacheMap.put(onceKey, data);
    }

    public NSStatData obtainStatData() {
        NSStatData statData = statPool.acquire();
        // An empty pool yields null, so a new object is built instead.
        if (statData == null) {
            statData = new NSStatData();
        }
        return statData;
    }

    public MonitorReqData getReqData(String onceKey) {
        return (MonitorReqData) cacheMap.get(onceKey);
    }

    public Handler getHandler() {
        return this.checkerHandler;
    }

    public long getSessionDuration(long from, long to) {
        // Example: start 2000, end 9000, from 1000, to 10000 gives 7000; if either stamp falls
        // outside the range, the result is 0.
        if (sessionStart < sessionEnd
                && sessionStart > from
                && sessionEnd < to)
            return sessionEnd - sessionStart;
        return 0;
    }

    public void recycleStatData(NSStatData data) {
        if (data != null) {
            // Reset before pooling so a reused object carries no values from its last use; null is
            // ignored.
            data.reset();
            statPool.release(data);
        }
    }

    public void removeReqData(String onceKey) {
        // Dropping the retry count too means a later request with the same key counts from 1
        // again.
        cacheMap.remove(onceKey);
        // 重试次数Map
        retryCountMap.remove(onceKey);
    }

    public boolean checkRetryLimit( final String onceKey) {

        boolean retry = true;
        int times;
        Integer val = retryCountMap.get(onceKey);
        // Each call adds one to the key's count, so the first call stores 1.
        if (val == null) {
            times = 1;
            retryCountMap.put(onceKey, times);
        } else {
            times = val + 1;
            retryCountMap.put(onceKey, times);
        }

        // Calls 1 to 10 return true and the 11th and later return false, until the key is removed
        // or evicted.
        if (times > 10) {
            retry = false;
        }

        return retry;
    }

}
