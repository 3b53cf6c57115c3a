/*
 * Debounces repeated actions with static state shared by all callers. A call is refused when it
 * repeats the last accepted id within the interval, 1500 ms by default.
 */
package huya.com.libcommon.utils;

public class Lock {
    private static long CLICK_INTERVAL = 1500; //ms
    private static long lastLockTime = 0;
    private static int lastResId = -1;
    private static String TAG = "Lock";

    public static boolean tryLock() {
        return Lock.tryLock(-1, CLICK_INTERVAL);
    }

    public static boolean tryLock(long intervalMs) {
        return Lock.tryLock(-1, intervalMs);
    }

    public static boolean tryLock(int id) {
        return Lock.tryLock(id, CLICK_INTERVAL);
    }

    public static boolean tryLock(int id, long intervalMs) {
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - Lock.lastLockTime;

        // The lastLockTime check lets the first call pass. Refused calls keep the old timestamp:
        // with id 5 accepted at t=1000, t=2000 is refused and t=2600 accepted. A different id
        // always passes.
        if (Lock.lastResId == id && Lock.lastLockTime > 0 && deltaTime < intervalMs) {
            return false;
        }

        Lock.lastLockTime = currentTime;
        Lock.lastResId = id;
        return true;
    }

}
