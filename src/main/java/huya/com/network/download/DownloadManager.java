/*
 * Downloads a URL into a local file through a process-wide enum singleton, resuming from whatever
 * a sibling ".tmp" file already holds by sending an HTTP Range header. Each download is driven by
 * a DownloadSubscriber that receives the response body on an RxJava IO scheduler, streams it into
 * the temp file with a bytes-per-second throttle from SpeedLimitManager, and renames the temp file
 * to the target path once the expected length is reached. Active downloads are tracked by URL in
 * two concurrent maps that stopDownload clears, and stopDownload is also called on completion and
 * on error so the same URL can be started again.
 */
package huya.com.network.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.api.ErrorCode;
import huya.com.network.download.scheduler.DownloadSchedulers;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.HttpException;
import retrofit2.Response;

public enum DownloadManager {

    INSTANCE;
    private static final String TAG = "DownloadManager";
    /**
     * Posts listener callbacks to the main thread when a caller asks for that.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Both maps are keyed by download URL; an entry in subscriberMap is what marks a URL as in
     * progress, and subscriptionMap holds the Disposable used to cancel the request.
     */
    private Map<String, Disposable> subscriptionMap = new ConcurrentHashMap<>();
    private Map<String, DownloadSubscriber> subscriberMap = new ConcurrentHashMap<>();
    private DownloadService downloadService = null;
    public static final String DOWNLOAD_FILE_TEMP_SUFFIX = ".tmp";

    DownloadManager() {
        downloadService = RetrofitManager.get(DownloadService.class);
    }

    /**
     * Returns the length of the existing temp file, which becomes the resume offset, or 0 if there
     * is none; it also creates the parent directories so the later RandomAccessFile open does not
     * fail on a missing folder.
     */
    private synchronized long getDownloadedSize(String savedPath) {
        File file = new File(getTmpFilePath(savedPath));
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (file.exists()) {
            return file.length();
        } else {
            return 0;
        }
    }

    private String getTmpFilePath(String savedPath) {
        return savedPath + DOWNLOAD_FILE_TEMP_SUFFIX;
    }

    public synchronized boolean startDownload(String downloadUrl, final String savedPath, DownloadListener downloadListener) {
        return startDownload(downloadUrl, savedPath, false, downloadListener);
    }

    /**
     * Returns false without starting anything when the target file already exists and is
     * non-empty; otherwise it delegates with the listener called on the calling thread.
     */
    public synchronized boolean startDownloadIgnoreExists(String downloadUrl, final String savedPath, boolean useLowPriority, DownloadListener downloadListener) {
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(savedPath)) {
            return false;
        }
        final boolean fileExists = FileUtil.isNonEmptyFile(savedPath);
        logDebug("dq-download", "startDownload,fileExists=%s,url=%s,savedPath=%s", fileExists, downloadUrl, savedPath);
        if (fileExists) {
            return false;
        } else {
            return startDownload(downloadUrl, savedPath, useLowPriority, false, downloadListener);
        }
    }

    /**
     * Safe to call for an unknown URL, since every step checks for null; setting the stop flag
     * first makes a running onNext loop leave after its current read, before the request is
     * disposed.
     */
    public synchronized void stopDownload(String downloadUrl) {
        logDebug("dq-download", "stopDownload url=%s", downloadUrl);
        DownloadSubscriber downloadSubscriber = subscriberMap.get(downloadUrl);
        if (downloadSubscriber != null) {
            downloadSubscriber.setStop();
        }
        Disposable disposable = subscriptionMap.get(downloadUrl);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        subscriptionMap.remove(downloadUrl);
        subscriberMap.remove(downloadUrl);
        SpeedLimitManager.INSTANCE.removeSpeedRecord(downloadUrl);
    }

    public static void logDebug(String tag, String message, Object... args) {
        // Debug logging is a no-op.
    }

    public synchronized boolean startDownload(String downloadUrl, final String savedPath, boolean listenerOnMainThread, DownloadListener downloadListener) {
        return startDownload(downloadUrl, savedPath, false, listenerOnMainThread, downloadListener);
    }


    /**
     * Returns true for a URL that is already downloading, but the new listener is ignored and only
     * the first caller's listener receives callbacks.
     */
    public synchronized boolean startDownload(String downloadUrl, final String savedPath, boolean useLowPriority, boolean listenerOnMainThread, DownloadListener downloadListener) {
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(savedPath)) {
            return false;
        }
        if (subscriberMap.containsKey(downloadUrl)) {
            logDebug("dq-download", "has existed in download subscriber, url=%s", downloadUrl);
            return true;
        }
        // For example, a 1000-byte temp file produces the header "bytes=1000-", so the server only
        // sends the remaining bytes.
        long downloadedSize = getDownloadedSize(savedPath);
        DownloadSubscriber downloadSubscriber = new DownloadSubscriber(downloadUrl, savedPath, downloadedSize, listenerOnMainThread, downloadListener);
        logDebug("dq-download", "thread=%s, userLowPriority=%s, downloadedSize=%s, url=%s", Thread.currentThread(), useLowPriority, downloadedSize, downloadUrl);
        // Low-priority downloads run on a scheduler from DownloadSchedulers instead of the shared
        // RxJava IO pool.
        Scheduler ioScheduler = useLowPriority ? DownloadSchedulers.INSTANCE.getCustomScheduler() : Schedulers.io();
        downloadService.downloadWithRange("bytes=" + downloadedSize + "-", downloadUrl)
                .subscribeOn(ioScheduler)
                .subscribe(downloadSubscriber);
        // The subscriber is registered after subscribe, so the duplicate check above relies on
        // this method being synchronized to keep two calls for the same URL from both getting
        // through.
        subscriberMap.put(downloadUrl, downloadSubscriber);
        return true;
    }

    /**
     * Receives a single response body and writes it straight to disk; progress, speed and stop
     * state live in its fields and are only touched from the thread running onNext, apart from the
     * volatile stop flag.
     */
    private class DownloadSubscriber implements Observer<ResponseBody> {
        private final long UPDATE_INTERVAL = 1000;
        private long mDownloadedSize;
        private int mProgress;
        private long mLastUpdateTime;
        private DownloadListener downloadListener;
        private String downloadUrl;
        private String savePath;
        private String tmpPath;
        private boolean listenOnMainThread;
        /**
         * Volatile because stopDownload sets it from another thread while onNext is looping.
         */
        private volatile boolean stop = false;

        public DownloadSubscriber(String downloadUrl, String savePath, long downloadedSize, boolean listenOnMainThread, DownloadListener downloadListener) {
            super();
            this.downloadUrl = downloadUrl;
            this.savePath = savePath;
            this.tmpPath = getTmpFilePath(this.savePath);
            this.mDownloadedSize = downloadedSize;
            this.listenOnMainThread = listenOnMainThread;
            this.downloadListener = downloadListener;
        }

        @Override
        public void onComplete() {
            logDebug("dq-download", "onComplete");
            // Clears the map entries so the URL can be downloaded again; success itself is
            // reported from onNext, not here.
            stopDownload(downloadUrl);
        }

        @Override
        public void onError(final Throwable e) {
            handleOnError(e);
        }

        private void handleOnError(final Throwable e) {
            logDebug("dq-download", "onError=%s", e);
            // The error is reported whatever its cause, including a stop requested by the caller.
            stopDownload(downloadUrl);
            if (listenOnMainThread) {
                runInMainThread(() -> notifyError(ErrorCode.fromThrowable(e)));
            } else {
                notifyError(ErrorCode.fromThrowable(e));
            }

            if (e instanceof HttpException) {  //HTTP错误
                Response response = ((HttpException) e).response();
                // A 416 status means the requested start offset lies past the end of the resource,
                // so the temp file is deleted and the next attempt starts again from byte 0.
                if (response != null && response.code() == 416) {
                    boolean isDeleteSuccess = new File(tmpPath).delete();
                    logDebug("dq-download", "onFailure 416, deleteTempFile:%s ", isDeleteSuccess);

                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            subscriptionMap.put(downloadUrl, d);
            // Starts the speed record for this URL at 0 so SpeedLimitManager sees the download
            // before any bytes arrive.
            SpeedLimitManager.INSTANCE.recordSpeed(downloadUrl, 0);
        }

        public void setStop() {
            stop = true;
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            if (responseBody == null) {
                return;
            }
            int len = 0;
            long contentLength = responseBody.contentLength();
            logDebug("dq-download", "contentLength=%s", contentLength);
            BufferedSource source = responseBody.source();
            RandomAccessFile fileWriter = null;
            try {
                byte buf[] = new byte[32768];
                // contentLength here is only the remaining part, so the full size is the resumed
                // offset plus it; for example, a 1000-byte resume plus 3000 bytes gives 4000.
                long totalSize = mDownloadedSize + contentLength;
                logDebug("dq-download", "downloadedSize=%s,totalSize=%s", mDownloadedSize, totalSize);
                // Mode "rws" writes each chunk and the file metadata synchronously to storage; the
                // skip positions the pointer after the bytes kept from the earlier attempt.
                fileWriter = new RandomAccessFile(tmpPath, "rws");
                fileWriter.seek(0);
                fileWriter.skipBytes((int) mDownloadedSize);
                long startToTestTime = System.currentTimeMillis();
                long downloadBytesInOneSecond = 0;
                // Each pass reads up to 32 KB and checks the stop flag first, so a stop takes
                // effect between chunks, not in the middle of one.
                while (!stop && (len = source.read(buf)) != -1) {
                    long endToTestTime = System.currentTimeMillis();
                    long duration = endToTestTime - startToTestTime;
                    downloadBytesInOneSecond += len;
                    long divisor = duration > 0 ? duration : 1;
                    // The speed recorded is the bytes counted in the current window scaled to one
                    // second; for example, 65536 bytes after 400 ms is recorded as 163840 bytes
                    // per second, and the divisor of 1 avoids dividing by zero in the first
                    // millisecond.
                    SpeedLimitManager.INSTANCE.recordSpeed(downloadUrl, downloadBytesInOneSecond * 1000 / divisor);
                    if (duration >= UPDATE_INTERVAL) {
                        startToTestTime = endToTestTime;
                        downloadBytesInOneSecond = 0;
                    }
                    long limitBytesPerSecond = SpeedLimitManager.INSTANCE.getSpeedLimit();
                    // Throttle: if the byte limit is reached before the one-second window ends,
                    // the thread sleeps for the rest of the window; for example, with a
                    // 100000-byte limit reached after 300 ms, it sleeps 700 ms, then starts a new
                    // window.
                    if (downloadBytesInOneSecond >= limitBytesPerSecond && duration < UPDATE_INTERVAL) {
                        try {
                            long sleepTime = UPDATE_INTERVAL - duration;
                            SpeedLimitManager.INSTANCE.logSleepTime(sleepTime);
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                        }
                        downloadBytesInOneSecond = 0;
                        startToTestTime = System.currentTimeMillis();
                    }
                    fileWriter.write(buf, 0, len);
                    mDownloadedSize += len;
                    // For example, 2000 of 4000 bytes gives 50; the min keeps the result at 100 if
                    // the server sends more than it announced.
                    final int progress = Math.min((int) (mDownloadedSize * 100.0f / totalSize), 100);
                    long now = SystemClock.elapsedRealtime();
                    // Progress is sent only when the percentage changes and more than a second has
                    // passed since the last update; because mLastUpdateTime starts at 0 and
                    // elapsedRealtime counts from boot, the first change is sent at once.
                    if (progress != mProgress && now - mLastUpdateTime > 1000) {
                        mProgress = progress;
                        mLastUpdateTime = now;
                        if (listenOnMainThread) {
                            runInMainThread(() -> notifyProgress(mProgress));
                        } else {
                            notifyProgress(progress);
                        }
                    }
                }

                fileWriter.close();
                logDebug("dq-download", "isStop=%s", stop);
                // The file is moved only when the loop ended by reaching end of stream without a
                // stop and the byte count covers the expected total; a stopped download leaves the
                // temp file in place for a later resume.
                if (!stop && mDownloadedSize >= totalSize) {
                    moveToSavePath();
                }

            } catch (Exception e) {
                // Failures caused by a caller's stop are not reported; any other failure is always
                // reported on the main thread, whatever listenOnMainThread says.
                if (!stop) {
                    String message = e.getMessage();
                    LogUtil.error(TAG, message);
                    final Exception temp = e;
                    final long tempContentLength = contentLength;
                    runInMainThread(() -> {
                        int errorCode = ErrorCode.fromThrowable(temp);

                        // If the usable space in the app files directory is smaller than the
                        // remaining content length, the download is stopped and the mapped error
                        // code is replaced by the storage code.
                        if (tempContentLength > 0) {
                            File filesDir = NiMoAppApi.application.getFilesDir();
                            if (filesDir != null) {
                                long freeSpace = filesDir.getUsableSpace();
                                if (freeSpace < tempContentLength) {
                                    stopDownload(downloadUrl);
                                    // not enough storage left for the download
                                    errorCode = 50001;
                                }
                            }
                        }
                        notifyError(errorCode);
                    });
                }
            } finally {
                try {
                    // Closing both here also covers exceptions thrown before the close in the try
                    // block; closing the writer a second time after a normal exit has no effect.
                    source.close();
                    if (fileWriter != null) {
                        fileWriter.close();
                    }
                } catch (Exception err) {
                    String message = err.getMessage();
                    LogUtil.error(TAG, message);
                }
            }
        }

        private void runInMainThread(Runnable r) {
            mainThreadHandler.post(r);
        }

        /**
         * Any existing file at the target path is deleted first so the rename can take its place;
         * success is reported even if the rename does not succeed, because its result is not
         * checked.
         */
        private synchronized void moveToSavePath() {
            File tempFile = new File(tmpPath);
            File saveFile = new File(savePath);
            if (saveFile.exists()) {
                saveFile.delete();
            }
            tempFile.renameTo(saveFile);
            logDebug("dq-download", "moveToSavePath=%s", saveFile);
            if (listenOnMainThread) {
                runInMainThread(() -> notifySuccess());
            } else {
                notifySuccess();
            }
        }

        /**
         * Each notify method treats a null listener as no listener and does nothing.
         */
        private void notifySuccess() {
            logDebug("dq-download", "notifySuccess=%s", downloadListener);
            if (downloadListener != null) {
                downloadListener.onSuccess();
            }
        }

        private void notifyProgress(int progress) {
            if (downloadListener != null) {
                downloadListener.onProgress(progress);
            }
        }

        private void notifyError(int errorCode) {
            logDebug("dq-download", "notifyError=%s", downloadListener);
            if (downloadListener != null) {
                downloadListener.onError(errorCode);
            }
        }
    }
}
