/*
 * Rate-limits log lines per key. A shared LruCache maps each key to its last log time and a count
 * of calls since then.
 */
package com.duowan.live.one.util;

import android.util.LruCache;

import com.duowan.auk.util.L;

public abstract class TimeLogUtil {
    private static LruCache cache;

    static {
        // Holds up to 10000 keys; an evicted key logs at once on its next call and loses its
        // count.
        cache = new LruCache(10000);
    }

    // Logs at most once per interval for the given key, counting suppressed calls in between.
    public static void logThrottled(String key, long interval, String tag, String message) {
        Value value = (Value) cache.get(key);
        // A key's first call always logs, because there is no entry yet.
        if (value == null || System.currentTimeMillis() >= value.lastLogTime + interval) {
            if (value == null) {
                value = new Value();
                cache.put(key, value);
            }
            // The logged count includes this call: with interval 1000 and calls at 0, 200, 500 and
            // 1100, the first logs count=1 and the call at 1100 logs count=3.
            value.count++;
            L.info(tag, message + ", timeKey=" + key + ", count=" + value.count);
            value.lastLogTime = System.currentTimeMillis();
            // Reset after logging, so the next count covers only calls made after this line was
            // written.
            value.count = 0;
            return;
        }
        value.count++;
    }

    public static void logThrottledFormat(String key, long interval, String tag, String format, Object... args) {
        logThrottled(key, interval, tag, String.format(format, args));
    }

    private static class Value {
        public long lastLogTime;
        public long count;
    }
}
