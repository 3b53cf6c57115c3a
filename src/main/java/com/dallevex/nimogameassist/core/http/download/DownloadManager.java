/*
 * Downloads a URL to a local file with resume support, as one enum singleton. startDownload takes
 * the length of the file savePath plus ".tmp" as a Range offset, subscribes a DownloadSubscriber
 * to the streaming Retrofit call on the io scheduler, and records the subscriber in subscriberMap
 * under the url; onSubscribe adds the Disposable to subscriptionMap. writeBody appends chunks to
 * the tmp file, throttles to bandWidthLimit bytes per second and posts progress to the main
 * thread, then renames the tmp file to savePath once all bytes have arrived. stopDownload runs on
 * completion, on failure or when a caller asks; it flags the subscriber cancelled, disposes the
 * subscription and removes both url entries, which lets the url be started again. An HTTP 416
 * failure deletes the tmp file, so the next start begins at byte 0.
 */
package com.dallevex.nimogameassist.core.http.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.util.FileUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
    /**
     * The only instance; its constructor builds the Retrofit DownloadService through
     * HttpManager.create2.
     */
    INSTANCE;

    private static final String DOWNLOAD_FILE_TEMP_SUFFIX = ".tmp";

    /**
     * Every notify method posts through this handler, so DownloadSubscriber's callbacks run on the
     * main thread whichever scheduler writeBody runs on.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled by DownloadSubscriber.onSubscribe so that stopDownload can dispose the stream for a
     * url.
     */
    private Map<String, Disposable> subscriptionMap = new ConcurrentHashMap<>();
    /**
     * A url key here means a download is in progress; startDownload refuses a second start of the
     * same url until stopDownload removes it.
     */
    private Map<String, DownloadSubscriber> subscriberMap = new ConcurrentHashMap<>();
    /**
     * Bytes per second; the default is Integer.MAX_VALUE.
     */
    private long bandWidthLimit = Integer.MAX_VALUE; // 下载带宽限制
    private DownloadService downloadService;

    DownloadManager() {
        downloadService = HttpManager.getInstance().create2(DownloadService.class);
    }

    /**
     * writeBody compares this against the bytes read in its current one-second window.
     */
    public void setBandWidthLimit(int bandWidthLimit) {
        this.bandWidthLimit = bandWidthLimit;
    }

    /**
     * Returns false without calling the listener when url or savePath is empty or the finished
     * file already exists; only the final file is checked, so an existing tmp file still resumes.
     */
    public synchronized boolean startDownloadIgnoreExists(String url, String savePath, DownloadListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            return false;
        } else if (FileUtil.isFileExists(savePath)) {
            return false;
        }

        return startDownload(url, savePath, listener);
    }

    /**
     * 下载文件，callback会在主线程中调用
     */
    public synchronized boolean startDownload(String url, String savePath, DownloadListener listener) {
        // With observeOnMainThread false, writeBody and its disk I/O run on an io thread.
        return startDownload(url, savePath, false, listener);
    }

    /**
     * For an empty url or savePath, or a url already in subscriberMap, listener.onError(-1) runs
     * at once on the caller's thread rather than through the main-thread handler.
     */
    public synchronized boolean startDownload(String url, String savePath, boolean observeOnMainThread, DownloadListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            if (listener != null) {
                listener.onError(-1);
            }
            return false;
        }
        // 正在下载，不支持重复下载
        if (subscriberMap.containsKey(url)) {
            if (listener != null) {
                listener.onError(-1);
            }
            return false;
        }

        // Parent directories must exist before RandomAccessFile can create the tmp file.
        makeTargetDirs(savePath);

        DownloadSubscriber subscriber = new DownloadSubscriber(url, savePath, listener);
        // If the tmp file already holds 5000 bytes the request carries the header "bytes=5000-",
        // so the server sends only the rest.
        long downloadedSize = getDownloadedSize(savePath);
        downloadService.download("bytes=" + downloadedSize + "-", url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(observeOnMainThread ? AndroidSchedulers.mainThread() : Schedulers.io())
                        .subscribe(subscriber);

        // stopDownload is synchronized on this same instance, so a download that ends quickly on
        // the io thread cannot remove its entry before this put runs.
        subscriberMap.put(url, subscriber);
        return true;
    }

    /**
     * A path with no parent component is left as is; the result of mkdirs is not checked.
     */
    private void makeTargetDirs(String savePath) {
        if (!TextUtils.isEmpty(savePath)) {
            File saveFile = new File(savePath);
            File saveDir = saveFile.getParentFile();
            if (saveDir != null) {
                saveDir.mkdirs();
            }
        }
    }

    /**
     * 停止下载
     */
    public synchronized void stopDownload(String url) {
        DownloadSubscriber subscriber = subscriberMap.get(url);
        if (subscriber != null) {
            subscriber.cancel();
        }
        Disposable subscription = subscriptionMap.get(url);
        if (subscription != null) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
        }

        subscriptionMap.remove(url);
        subscriberMap.remove(url);
    }

    /**
     * One instance per startDownload call; it receives the single streamed ResponseBody and owns
     * the tmp file for savePath.
     */
    private class DownloadSubscriber implements Observer<ResponseBody> {
        private String url;
        private String savePath;
        private String tmpFilePath; // 生成的临时文件名
        /**
         * volatile because stopDownload sets it from another thread while writeBody loops on the
         * io thread.
         */
        private volatile boolean cancelled = false;
        private DownloadListener listener;
        public DownloadSubscriber(String url, String savePath, DownloadListener listener) {
            this.url = url;
            this.savePath = savePath;
            this.tmpFilePath = getTmpFilePath(savePath);
            this.listener = listener;
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void onSubscribe(Disposable d) {
            subscriptionMap.put(url, d);
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            // The whole body is written here, synchronously, before onComplete can run.
            writeBody(responseBody);
        }

        @Override
        public void onError(Throwable e) {
            handleFailure(e);
        }

        @Override
        public void onComplete() {
            KLog.log("dq-download", "onComplete");
            // Only clears the maps; the listener's completion callback comes from finishDownload.
            stopDownload(url);
        }

        /**
         * Stops the download before reporting -1, then deletes the tmp file if the error was an
         * HTTP 416.
         */
        private void handleFailure(Throwable t) {
            stopDownload(url);
            notifyError(-1);

            handleDownloadError(t, savePath);
        }

        /**
         * If getExternalFilesDir returns null the disk-space check is skipped. Every path through
         * the outer loop ends in break, so its body runs at most once.
         */
        public void writeBody(ResponseBody responseBody) {
            if (responseBody == null) {
                return;
            }

            long bodySize = responseBody.contentLength();
            File externalStorageDir = App.getContext().getExternalFilesDir(null);
            boolean hasGotFile = externalStorageDir != null;
            boolean enoughDiskSpace = hasGotFile && (externalStorageDir.getUsableSpace() >= bodySize);
            if (hasGotFile && !enoughDiskSpace) {
                responseBody.close();
                stopDownload(url);
                notifyError(DownloadErrorCode.ERROR_NOT_ENOUGH_SPACE);
                return;
            }

            BufferedSource bufferedSource = responseBody.source();
            int bufferSize = 32 * 1024;
            while (true) {
                try {
                    byte[] buffer = new byte[bufferSize];
                    // The tmp file length, which is the same offset the Range header requested.
                    long downloadedSize = getDownloadedSize(savePath);
                    // Bytes already on disk plus the bytes still to come; for example, 5000 on
                    // disk and a 15000-byte body give 20000.
                    long totalSize = bodySize + downloadedSize;

                    // "rws" mode writes content and metadata to storage on each write; the file is
                    // created if absent.
                    RandomAccessFile fileSystem = new RandomAccessFile(tmpFilePath, "rws");
                    try {
                        fileSystem.seek(0);
                        // Moves the write pointer past the bytes already on disk, so new data is
                        // appended.
                        fileSystem.skipBytes((int) downloadedSize);

                        int readBytes;

                        long bytesIn1sec = 0L;
                        // bytesIn1sec counts bytes read since this time; both reset when a window
                        // reaches 1000 ms or after a throttling sleep.
                        long lastBandWidthControlTime = System.currentTimeMillis();

                        while (!cancelled) {
                            readBytes = bufferedSource.read(buffer);
                            if (readBytes == -1) { // 读取完
                                break;
                            }


                            // 带宽限制
                            long currentTime = System.currentTimeMillis();
                            long timeCost = currentTime - lastBandWidthControlTime;
                            bytesIn1sec += readBytes;
                            if (timeCost >= 1000) {
                                lastBandWidthControlTime = currentTime;
                                bytesIn1sec = 0;
                            }
                            // With a 65536 limit, two 32768-byte reads within 300 ms of the window
                            // start reach the limit and sleep the remaining 700 ms.
                            if (bytesIn1sec >= bandWidthLimit && timeCost < 1000) {
                                try {
                                    Thread.sleep(1000 - timeCost);
                                } catch (InterruptedException e) {}
                                lastBandWidthControlTime = System.currentTimeMillis();
                                bytesIn1sec = 0;
                            }

                            fileSystem.write(buffer, 0, readBytes);
                            downloadedSize += readBytes;

                            // 10000 of 20000 bytes gives 50; the cap at 99 leaves 100 to be
                            // reported only by finishDownload.
                            int currentPercent = (int) (downloadedSize * 100f / totalSize);
                            currentPercent = Math.min(currentPercent, 99);
                            notifyProgress(currentPercent);
                        }

                        // A cancelled download keeps the tmp file for a later resume and reports
                        // nothing.
                        fileSystem.close();
                        // A stream that ends short of totalSize keeps its tmp file and reports
                        // neither completion nor an error.
                        if (!cancelled && downloadedSize >= totalSize) { // 若已下载完毕
                            finishDownload();
                        }
                        break;
                    } catch (Exception e) {
                        // Exceptions after a cancel, such as from a disposed stream, are not
                        // reported.
                        if (!cancelled) {
                            e.printStackTrace();
                            notifyError(-1);
                        }
                        break;
                    } finally {
                        try {
                            fileSystem.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    if (!cancelled) {
                        e.printStackTrace();
                        notifyError(-1);
                    }
                    break;
                }
            }

            // The source is closed on every path except the early disk-space return, which closes
            // the body itself.
            try {
                bufferedSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void post(Runnable runnable) {
            mainThreadHandler.post(runnable);
        }

        /**
         * Posted to the main thread, so the listener sees progress in the order the values were
         * posted.
         */
        private void notifyProgress(final int progress) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }
            });
        }

        private void notifyComplete() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });
        }

        private void notifyError(final int code) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(code);
                    }
                }
            });
        }

        /**
         * Deletes any file already at savePath, then renames the tmp file to it, so
         * isPartDownloaded turns false; it then posts 100 and the completion callback.
         */
        private synchronized void finishDownload() {
            File tmpFile = new File(tmpFilePath);
            File saveFile = new File(savePath);
            if (saveFile.exists()) {
                saveFile.delete();
            }
            tmpFile.renameTo(saveFile);

            notifyProgress(100);
            notifyComplete();
        }
    }

    /**
     * 执行某些操作（如删除已下载文件）
     */
    private void handleDownloadError(Throwable t, String savePath) {
        if (t instanceof HttpException) {
            Response response = ((HttpException) t).response();
            if (response == null) {
                return;
            }
            int responseCode = response.code();
            switch (responseCode) {
                case 416:
                    /**
                     * Requested Range Not Satisfiable
                     * 文件本地断点下载结束
                     */
                    deleteTempFile(savePath); // 删除临时生成的文件
                    break;
            }
        }
    }

    /**
     * 删除指定下载路径对应的临时文件
     */
    private boolean deleteTempFile(String savePath) {
        String tmpFilePath = getTmpFilePath(savePath);
        File tmpFile = new File(tmpFilePath);
        // Returns false when there is no tmp file to delete.
        return tmpFile.delete();
    }

    private String getTmpFilePath(String savePath) {
        // "game.apk" becomes "game.apk.tmp".
        return savePath + DOWNLOAD_FILE_TEMP_SUFFIX;
    }

    /**
     * 获取已经下载的大小
     */
    private synchronized long getDownloadedSize(String savePath) {
        String tmpFilePath = getTmpFilePath(savePath);
        File tmpFile = new File(tmpFilePath);
        long length = tmpFile.exists() ? tmpFile.length() : 0;
        return length;
    }

    /**
     * 文件是否下载一半，即存在临时文件，临时文件会在下载完成后删除
     */
    public boolean isPartDownloaded(String savePath) {
        // The tmp file is renamed away by finishDownload and deleted on 416, so true means partial
        // data is waiting to resume.
        File tmpFile = new File(getTmpFilePath(savePath));
        return tmpFile.exists();
    }

    /**
     * 读取下载百分比
     */
    public int getDownloadedPercent(String savePath, long totalSize) {
        long downloadedSize = getDownloadedSize(savePath);
        int progress = (int) (downloadedSize * 100f / totalSize);
        progress = progress >= 100 ? 99 : progress;

        return progress;
    }
}
