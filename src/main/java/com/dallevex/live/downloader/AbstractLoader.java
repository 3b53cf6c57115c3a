/*
 * Base loader for one TaskEntity: it moves the task's status through numeric codes (1 on queue, 3
 * on start, 4 on cancel or failure, 8 on success) and reports each change to an optional
 * LoaderListener. Progress is kept in mProgress on a 0 to 100 scale, and isSuccess and isCanceled
 * are worked out from it and isRunning. Subclasses override doJob, and the two Runnables can be
 * posted to mHandler to report progress or failure.
 */
package com.dallevex.live.downloader;

import android.os.Handler;
import android.os.Looper;

public abstract class AbstractLoader implements ILoader {

    /**
     * Bound to the main looper, so Runnables posted here run on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected LoaderListener mLoaderListener;
    /**
     * Percent complete; 100 or more counts as success.
     */
    protected float mProgress;
    protected TaskEntity mTaskEntity;

    protected boolean isRunning = false;

    /**
     * Sends the current progress to the listener, if one is set.
     */
    protected Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLoaderListener != null) {
                mLoaderListener.onProgressUpdate(getProgress());
            }
        }
    };

    protected Runnable mErrorRunnable = new Runnable() {
        @Override
        public void run() {
            doActionAfterFailure();
        }
    };

    public AbstractLoader(TaskEntity mTaskEntity) {
        this.mTaskEntity = mTaskEntity;
    }


    public void cancel() {
        isRunning = false;
        mTaskEntity.setStatus(4);
        if (mLoaderListener != null) {
            mLoaderListener.onCancel(this);
        }
    }

    /**
     * Failure reports through onCancel with status 4, exactly like cancel.
     */
    public void doActionAfterFailure() {
        isRunning = false;
        mTaskEntity.setStatus(4);
        if (mLoaderListener != null) {
            mLoaderListener.onCancel(this);
        }
    }

    /**
     * Does nothing below 100, so an early call leaves status and listener untouched.
     */
    public void doActionAfterSuccess() {
        if (isSuccess()) {
            isRunning = false;
            mTaskEntity.setStatus(8);
            if (mLoaderListener != null) {
                mLoaderListener.onFinish(this);
            }
        }
    }

    public String getKey() {
        return mTaskEntity.getKey();
    }

    public LoaderListener getLoaderListener() {
        return mLoaderListener;
    }

    public float getProgress() {
        return mProgress;
    }

    public TaskEntity getTaskEntity() {
        return mTaskEntity;
    }

    /**
     * True for a loader that was never started too; e.g. progress 40 with isRunning false gives
     * true.
     */
    public boolean isCanceled() {
        return !isRunning && mProgress < 100f;
    }

    public boolean isProcessing() {
        return isRunning;
    }

    public boolean isSuccess() {
        return mProgress >= 100f;
    }

    public void queue() {
        mTaskEntity.setStatus(1);
        if (mLoaderListener != null) {
            mLoaderListener.onQueue(this);
        }
    }

    public void setLoaderListener(LoaderListener listener) {
        mLoaderListener = listener;
    }

    /**
     * Runs only when isCanceled is true, so a running or finished loader is left alone; status 3
     * and onStart come before doJob.
     */
    public void start() {
        if (isCanceled()) {
            mTaskEntity.setStatus(3);
            if (mLoaderListener != null) {
                mLoaderListener.onStart(this);
            }
            doJob();
        }
    }

    /**
     * Default does nothing; subclasses put the work here.
     */
    protected void doJob() {

    }


    public interface LoaderListener {
        void onProgressUpdate(float progress);

        void onStart(AbstractLoader loader);

        void onCancel(AbstractLoader loader);

        void onQueue(AbstractLoader loader);

        void onFinish(AbstractLoader loader);
    }

}
