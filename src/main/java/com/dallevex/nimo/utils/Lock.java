/*
 * Debounces repeated actions with static state shared by all callers. A call succeeds when its key
 * differs from the last successful key, when nothing has succeeded yet, or when the interval has
 * passed; a success records the key and the time. The default interval is 1500 ms.
 */
package com.dallevex.nimo.utils;

public abstract class Lock {
    private static long DefaultInterval = 1500L;

    private static int lastKey = -1;
    private static long lastTimeMillis = 0L;

    public static boolean tryAcquire() {
        return tryAcquireForKeyWithInterval(-1, DefaultInterval);
    }

    public static boolean tryAcquireForKey(final int key) {
        return tryAcquireForKeyWithInterval(key, DefaultInterval);
    }

    public static boolean tryAcquireForKeyWithInterval(final int key,
                                                       final long millis) {
        final long now = System.currentTimeMillis();
        final long lastTime = lastTimeMillis;
        // Example: key 3 succeeds at t=1000. Key 3 again at t=2000 fails, because 1000 < 1500. Key
        // 4 at t=2000 succeeds and restarts the timer.
        if (lastKey != key || lastTime <= 0 || (now - lastTime) >= millis) {
            lastTimeMillis = now;
            lastKey = key;
            return true;
        }
        return false;
    }

    public static boolean tryAcquireWithInterval(final long millis) {
        return tryAcquireForKeyWithInterval(-1, millis);
    }
}
