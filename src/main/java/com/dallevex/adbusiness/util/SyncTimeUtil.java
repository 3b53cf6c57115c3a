/*
 * Singleton that estimates server time by storing one offset against SystemClock.elapsedRealtime.
 * startSync is called before the request and endSync with the server timestamp after it.
 * getCurrentTime then returns uptime plus the offset, or the wall clock until an offset exists.
 * Once the offset is set, both sync calls do nothing.
 */
package com.dallevex.adbusiness.util;

import android.os.SystemClock;

public class SyncTimeUtil {
    private long syncStartTime;
    private long timeOffset;

    private static final SyncTimeUtil INSTANCE = new SyncTimeUtil();
    private SyncTimeUtil() {
        // -1 marks the unsynced state; isSynced needs an offset above 0.
        timeOffset = -1;
    }

    public static SyncTimeUtil getInstance() {
        return INSTANCE;
    }

    private boolean isSynced() {
        return timeOffset > 0;
    }

    /**
     * 根据服务器时间戳和请求耗时计算时间偏移量，精度毫秒。
     * @param serverTimestamp 服务器返回的时间戳
     */
    public void endSync(long serverTimestamp) {
        if (serverTimestamp <= 0) {
            AdLogUtil.warn("SyncTimeUtil", "endSyncTime, invalid serverTime=" + serverTimestamp);
            return;
        }

        if (isSynced()) {
            return;
        }

        long end = SystemClock.elapsedRealtime();
        long diff = end - syncStartTime;

        // 偏移量 = 服务器时间 + 一半请求耗时 - 本地开机时长
        timeOffset = (long) ((serverTimestamp + diff / 2.0) - end);

        AdLogUtil.debug("SyncTimeUtil", "endSyncTime, endSyncTime=" + end + ", cost=" + diff +
                ", mTimeConstant=" + timeOffset + ", 差值=" + (System.currentTimeMillis() - serverTimestamp));
    }

    /**
     * 获取服务器处理之后加上本地处理时间的完整时间戳
     * @return 毫秒级时间戳
     */
    public long getCurrentTime() {
        if (isSynced()) {
            return SystemClock.elapsedRealtime() + timeOffset;
        } else {
            return System.currentTimeMillis();
        }
    }

    /**
     * 记录同步的起始时间，已同步后不再记录
     */
    public void startSync() {
        if (isSynced()) {
            return;
        }

        syncStartTime = SystemClock.elapsedRealtime();
        AdLogUtil.debug("SyncTimeUtil", "startSyncTime, mStartSyncTime=" + syncStartTime);
    }
}
