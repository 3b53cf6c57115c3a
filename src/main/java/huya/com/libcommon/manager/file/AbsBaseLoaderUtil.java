/*
 * Base for one-shot background tasks. execute runs doInBackground on a single worker thread shared
 * by every subclass, then posts the result to the main looper, where onPostExecute receives it.
 * Because the worker is shared, tasks from all loaders run one at a time in the order they were
 * submitted.
 */
package huya.com.libcommon.manager.file;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbsBaseLoaderUtil<T> {
    protected static final ExecutorService sDbEngine = Executors.newSingleThreadExecutor();
    protected static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 执行当前loader
     */
    public final void execute() {
        sDbEngine.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The priority is set on the shared worker thread, so it stays in force for
                    // later tasks too.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    T result = doInBackground();
                    postResult(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送数据到UI
     */
    protected void postResult(final T result) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                onPostExecute(result);
            }
        });
    }

    protected void onPostExecute(T result) {
    }

    /**
     * 默认执行 eg.io操作
     * 如果load具体类型，重写此方法
     */
    protected T doInBackground() {
        // With this default, onPostExecute receives null.
        return null;
    }
}
