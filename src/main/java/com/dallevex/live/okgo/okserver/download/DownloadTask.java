package com.dallevex.live.okgo.okserver.download;

import android.os.SystemClock;

import com.dallevex.live.okgo.okserver.OkDownload;
import com.dallevex.live.okgo.okserver.ProgressListener;
import com.dallevex.live.okgo.okserver.task.ReportData;
import com.dallevex.live.report.DownloadReport;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * One download of OkDownload. It waits in the download pool by priority, runs its request into
 * folder/fileName, and tells its listeners: start, progress, then error, or finish followed by
 * remove with the file (the task leaves OkDownload once done).
 */
public class DownloadTask implements Runnable {

    public final Progress progress = new Progress();
    private final Request request;
    private final List<ProgressListener<File>> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean stopped;

    public DownloadTask(String tag, Request request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Object extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Object extra2) {
        progress.extra2 = extra2;
        return this;
    }

    /**
     * The caller's name, kept in the task's report data (extra3).
     */
    public DownloadTask function(String function) {
        ReportData data = new ReportData();
        data.function = function;
        progress.extra3 = data;
        return this;
    }

    public DownloadTask prepare() {
        progress.status = Progress.NONE;
        return this;
    }

    public DownloadTask register(ProgressListener<File> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * Queues the task, unless it is already waiting or loading.
     */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        stopped = false;
        progress.status = Progress.WAITING;
        ReportData data = reportData();
        if (data != null) {
            data.queueTime = SystemClock.elapsedRealtime();
        }
        OkDownload.getInstance().getThreadPool().getExecutor().execute(this);
    }

    /**
     * A stopped task no longer reports progress; one still waiting does not run.
     */
    public void stop() {
        stopped = true;
        progress.status = Progress.PAUSE;
        OkDownload.getInstance().getThreadPool().getExecutor().remove(this);
    }

    /**
     * Runs on a download thread and returns when the request has ended.
     */
    @Override
    public void run() {
        if (stopped) {
            return;
        }
        ReportData data = reportData();
        if (data != null) {
            data.thread = Thread.currentThread().getName();
            data.startTime = SystemClock.elapsedRealtime();
        }
        progress.status = Progress.LOADING;
        for (ProgressListener<File> listener : listeners) {
            listener.onStart(progress);
        }
        final CountDownLatch done = new CountDownLatch(1);
        request.execute(new FileCallback(progress.folder, progress.fileName) {
            @Override
            public void downloadProgress(Progress p) {
                if (stopped) {
                    return;
                }
                DownloadReport.INSTANCE.addTraffic((int) (p.currentSize - progress.currentSize));
                progress.currentSize = p.currentSize;
                progress.totalSize = p.totalSize;
                progress.fraction = p.fraction;
                progress.filePath = p.filePath;
                for (ProgressListener<File> listener : listeners) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onSuccess(Response<File> response) {
                try {
                    if (!stopped) {
                        finish(response.a());
                    }
                } finally {
                    done.countDown();
                }
            }

            @Override
            public void onError(Response<File> response) {
                try {
                    if (!stopped) {
                        progress.status = Progress.ERROR;
                        progress.exception = response.f();
                        for (ProgressListener<File> listener : listeners) {
                            listener.onError(progress);
                        }
                    }
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void finish(File file) {
        ReportData data = reportData();
        if (data != null) {
            data.endTime = SystemClock.elapsedRealtime();
        }
        progress.status = Progress.FINISH;
        progress.fraction = 1f;
        for (ProgressListener<File> listener : listeners) {
            listener.onFinish(progress);
        }
        OkDownload.getInstance().removeTask(progress.tag);
        for (ProgressListener<File> listener : listeners) {
            listener.onRemove(file, progress);
        }
    }

    private ReportData reportData() {
        return progress.extra3 instanceof ReportData ? (ReportData) progress.extra3 : null;
    }
}
