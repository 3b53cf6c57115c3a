/*
 * Downloads a URL into a file on a background AsyncTask, retrying failed attempts through a
 * Retryer, and reports progress, success or failure to a DownloadListener. execute uses HYReact's
 * executor when one is set and AsyncTask's thread pool otherwise. It returns the task so callers
 * can cancel it. Each attempt opens a GET connection, requires HTTP 200 and streams the body into
 * the target file. Listener callbacks are called directly on the worker thread, not through
 * publishProgress.
 */
package com.dallevex.hybrid.react.utils;

import android.os.AsyncTask;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.mtp.utils.IOUtils;
import com.velvator.android.mega.retry.RetryException;
import com.velvator.android.mega.retry.Retryer;
import com.velvator.android.mega.retry.RetryerBuilder;
import com.velvator.android.mega.retry.StopStrategies;
import com.velvator.android.mega.retry.WaitStrategies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class BundleDownloadManagerWithRetry {

    /**
     * Zero timeouts select the 60000 ms defaults in DownloadAsyncTask.
     */
    public static DownloadAsyncTask execute(String to, File dest, DownloadListener listener) {
        return executeWithTimeouts(to, dest, listener, 0, 0);
    }

    /**
     * The argument order is readTimeout then connectTimeout, which matches the constructor.
     */
    public static DownloadAsyncTask executeWithTimeouts(String to, File dest, DownloadListener listener, int readTimeout, int connectTimeout) {
        DownloadAsyncTask task = new DownloadAsyncTask(dest, listener, readTimeout, connectTimeout);
        Executor executor = HYReact.getExecutor();
        if (executor != null) {
            task.executeOnExecutor(executor, to);
        } else {
            //noinspection deprecation
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, to);
        }
        return task;
    }

    /**
     * Carries the status code reached when an attempt failed. It is the only exception type the
     * retryer is configured to retry on.
     */
    private static final class DownloadExceptionInternal extends Exception {
        int statusCode;

        DownloadExceptionInternal(String detailMessage, Throwable throwable, int statusCode) {
            super(detailMessage, throwable);
            this.statusCode = statusCode;
        }
    }

    static public class DownloadAsyncTask extends AsyncTask<String, Integer, Void> {
        private static final String LOG_TAG = "DownloadAsyncTask";
        private DownloadListener listener;
        private File targetFile;

        private static final int CONNECT_TIMEOUT_MS = 60000;
        private static final int READ_TIMEOUT_MS = 60000;
        private static final int BUFFER_SIZE = 4096;

        private int connectTimeout;
        private int readTimeout;

        DownloadAsyncTask(File destFile, DownloadListener listener, int readTimeout, int connectTimeout) {
            this.listener = listener;
            this.targetFile = destFile;
            // A zero timeout means the 60000 ms default; any other value is used as given.
            this.readTimeout = (readTimeout == 0 ? READ_TIMEOUT_MS : readTimeout);
            this.connectTimeout = (connectTimeout == 0 ? CONNECT_TIMEOUT_MS : connectTimeout);
        }

        @Override
        protected Void doInBackground(String... strings) {
            return downloadWithRetry(strings);
        }

        protected Void downloadWithRetry(String... strings) {
            // Only the first URL argument is downloaded, and the Integer result is always null.
            Callable<Integer> c = () -> {
                return downloadOnce(strings[0]);
            };

            // 列出所有的重试条件并制定停止策略:
            Retryer<Integer> r = RetryerBuilder.<Integer>newBuilder()
                    .withWaitStrategy(WaitStrategies.b(50, TimeUnit.MILLISECONDS, 50, TimeUnit.MILLISECONDS))
                    .withStopStrategy(StopStrategies.stopAfterAttempt(3))
                    // 尝试3次
                    .retryIfExceptionOfType(DownloadExceptionInternal.class)
                    // 当出现异常时进行重试
                    .build();
            // Only DownloadExceptionInternal triggers another attempt. WaitStrategies.b is given
            // two 50 ms values for the pause between attempts.
            try {
                // 传入执行体:
                r.call(c);
            } catch (Throwable e) {
                ReactLog.error(LOG_TAG, "error when retry => n%s", e);
                // Both values stay -1 unless the error is a RetryException wrapping
                // DownloadExceptionInternal. In that case the last attempt's status code and
                // getNumberOfFailedAttempts are reported; for example, repeated 404 responses
                // report status 1404.
                int statusCode = -1;
                int numberOfFailedAttempts = -1;
                if (e instanceof com.velvator.android.mega.retry.RetryException) {
                    Throwable cause = e.getCause();
                    if (cause instanceof DownloadExceptionInternal) {
                        statusCode = ((DownloadExceptionInternal) cause).statusCode;
                        numberOfFailedAttempts = ((RetryException) e).getNumberOfFailedAttempts();
                    }
                }
                // Failure is reported once, after retrying ends. Success is instead reported from
                // inside doDownload.
                notifyFailure(statusCode, getTargetFile(), numberOfFailedAttempts);
            }
            return null;
        }

        private Integer downloadOnce(String aUrl) throws Exception {
            return doDownload(aUrl);
        }

        private int getReadTimeout() {
            return readTimeout;
        }

        private int getConnectTimeout() {
            return connectTimeout;
        }

        private File getTargetFile() {
            return targetFile;
        }

        private DownloadListener getListener() {
            return listener;
        }

        private Integer doDownload(String aUrl) throws DownloadExceptionInternal {
            // PROGRESS_NORMAL also matches InputStream.read's end-of-stream value. Both constants
            // also serve as status codes: -1 for a failure before a 200 arrives, such as a connect
            // error, and -2 for a failure while reading the body.
            final int PROGRESS_NORMAL = -1;
            final int ERROR_DOWNLOAD_FAILED = -2;

            // Each attempt begins by sending onProgress(-1, -1) before any byte counts.
            int statusCode = PROGRESS_NORMAL;
            FileOutputStream output = null;
            InputStream input = null;
            HttpURLConnection urlConn = null;
            // send a progress change - so we can update the UI if we have one

            notifyProgress(PROGRESS_NORMAL, -1);

            try {
                URL url = new URL(aUrl);

                urlConn = (HttpURLConnection) url.openConnection();

                urlConn.setDoOutput(false);
                urlConn.setDoInput(true);
                urlConn.setRequestMethod("GET");
                urlConn.setConnectTimeout(getConnectTimeout());
                urlConn.setReadTimeout(getReadTimeout());

                urlConn.connect();

                int respCode = urlConn.getResponseCode();
                if (HttpURLConnection.HTTP_OK != respCode) {
                    // Non-200 codes are offset by 1000 so they stay apart from the negative
                    // internal codes; for example, 404 becomes 1404. The catch below wraps the
                    // thrown Exception with that code.
                    statusCode = respCode + 1000;
                    ReactLog.error(LOG_TAG, "connect failed,respCode=%s", respCode);
                    throw new Exception("statusCode is not 200 ok");
                }

                // From here on, any failure reports -2, because the response was already accepted.
                statusCode = ERROR_DOWNLOAD_FAILED;

                // getContentLength returns -1 when the length is unknown, and then no byte-count
                // progress is sent.
                int totalSize = urlConn.getContentLength();

                input = urlConn.getInputStream();
                // FileOutputStream truncates the file, so a retry starts the file over instead of
                // appending to it.
                output = new FileOutputStream(getTargetFile());

                byte[] buf = new byte[BUFFER_SIZE];
                int offset = 0;
                int downloaded = 0;

                // Cancellation is checked once per buffer read. Example: a 10000-byte body read in
                // full 4096-byte chunks reports progress of 4096, 8192 and then 10000 out of
                // 10000.
                while (PROGRESS_NORMAL != (offset = input.read(buf))) {
                    if (isCancelled()) {
                        throw new Exception("download is canceled");
                    }
                    output.write(buf, 0, offset);
                    if (totalSize > 0) {
                        downloaded += offset;
                        notifyProgress(downloaded, totalSize);
                    }
                }
            } catch (Throwable e) {
                ReactLog.error(LOG_TAG, "download exception => %s", e);
                // A cancelled task is not retried.
                if (isCancelled()) {
                    throw new RuntimeException("download is canceled", e);
                }
                // Every other failure is wrapped with the status code reached so far, so the
                // retryer sees one exception type.
                throw new DownloadExceptionInternal("download failed", e, statusCode);
            } finally {
                // The streams and the connection are closed on every path, including the paths
                // that rethrow.
                IOUtils.closeQuietly(output, input);
                if (null != urlConn) urlConn.disconnect();
            }
            ReactLog.debug(LOG_TAG, "download success");
            // Success is reported on the worker thread before doDownload returns.
            notifySuccess(getTargetFile());
            return null;
        }

        private void notifySuccess(File file) {
            DownloadListener listener = getListener();
            if (null != listener) listener.onSuccess(file);
        }

        private void notifyFailure(int errCode, File file, int numberOfFailedAttempts) {
            DownloadListener listener = getListener();
            if (null != listener) listener.onFailure(errCode, file, numberOfFailedAttempts);
        }

        private void notifyProgress(int downloadSize, int totalSize) {
            DownloadListener listener = getListener();
            if (null != listener) listener.onProgress(downloadSize, totalSize);
        }
    }
}
