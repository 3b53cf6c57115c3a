/*
 * Runs a subclass's background work on one worker thread shared by every subclass and delivers the
 * result to the main thread. execute() queues a task that lowers the thread priority, calls
 * doInBackground() and passes its result to postResult(). postResult() posts onPostExecute() to
 * the main-looper Handler. Because the executor is static and single-threaded, loads run one at a
 * time in submission order.
 */
package huya.com.libcommon.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbsBaseLoaderUtil<T> {
    protected static final ExecutorService sDbEngine = Executors.newSingleThreadExecutor();
    protected static final Handler sHandler = new Handler(Looper.getMainLooper());

    protected T doInBackground() {
        return null;
    }

    protected void onPostExecute(T value) {
    }

    public final void execute() {
        sDbEngine.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                    postResult(doInBackground());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void postResult(final T result) {
        sHandler.post(new Runnable() {

            @Override
            public void run() {
                onPostExecute(result);
            }
        });
    }
}
