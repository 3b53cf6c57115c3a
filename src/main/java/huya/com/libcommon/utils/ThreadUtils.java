package huya.com.libcommon.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread helpers of com.dallevex.nimo.utils.ThreadUtils, under the names this package's
 * callers use, with a background pool for work off the main thread.
 */
public abstract class ThreadUtils extends com.dallevex.nimo.utils.ThreadUtils {
    private static final ExecutorService sWorker = Executors.newCachedThreadPool();

    public static void runOnMainThread(Runnable runnable) {
        post(runnable);
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnOtherThread(Runnable runnable) {
        sWorker.execute(runnable);
    }
}
