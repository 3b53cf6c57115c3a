/*
 * Process-wide singleton that lets callers run Runnables on the shared loader threads. executeIO
 * runs the task on the single worker thread. Both execute overloads end up on the main thread: one
 * goes through the worker queue first, the other posts with a delay.
 */
package huya.com.libcommon.manager.file;

import android.os.Handler;
import android.os.Process;

public class NiMoLoaderManager extends AbsBaseLoaderUtil {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile NiMoLoaderManager mInstance = null;

    private NiMoLoaderManager() {

    }

    public static NiMoLoaderManager getInstance() {
        if (mInstance == null) {
            synchronized (NiMoLoaderManager.class) {
                if (mInstance == null) {
                    mInstance = new NiMoLoaderManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The runnable runs on the main thread. It is posted only after every task queued earlier on
     * the worker has finished.
     */
    public final void execute(final Runnable runable) {
        sDbEngine.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Handler handler = sHandler;
                    if (handler != null) {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        handler.post(runable);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 在IO线程执行
     */
    public final void executeIO(final Runnable runable) {
        sDbEngine.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    // Runs on the worker thread, so a long task here delays every other loader and
                    // queued post.
                    runable.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes only runnables already posted to the main handler. A task still waiting in the
     * worker queue is posted later and is not cancelled.
     */
    public void removeRunAsync(Runnable runable) {
        if (sHandler != null) {
            sHandler.removeCallbacks(runable);
        }
    }

    /**
     * Posts straight to the main handler with the given delay, skipping the worker queue, so
     * ordering relative to other worker tasks is not kept.
     */
    public final void execute(Runnable runable, long millis) {
        Handler handler = sHandler;
        if (handler != null) {
            handler.postDelayed(runable, millis);
        }
    }
}
