/*
 * Runs one HTTP GET download per AsyncTask. createTask turns a Request into a task, executeDefault
 * or executeWith starts it with its URL, and doInBackground hands that URL to a retry loop. Each
 * attempt opens a connection, requires status 200, streams the body into the output file with
 * reads of up to 4096 bytes and reports progress. Each failure other than cancellation is wrapped
 * in DownloadExceptionInternal so the retryer tries again. When attempts run out, one
 * DownloadException with the last status code and the failed-attempt count goes to onError. Events
 * reach the request's callback and, if its name matches, the listener controller, all on the
 * background thread.
 */
package com.velvator.android.comet.downloader;

import android.os.AsyncTask;

import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.RequestCacheKey;
import com.github.rholder.retry.RetryException;
import com.github.rholder.retry.Retryer;
import com.github.rholder.retry.RetryerBuilder;
import com.github.rholder.retry.StopStrategies;
import com.github.rholder.retry.WaitStrategies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class Downloader {

    /**
     * Only builds the task. The caller starts it with executeDefault or executeWith, and, like any
     * AsyncTask, it can be started just once.
     */
    public static DownloadAsyncTaskImpl createTask(Request request) {
        return new DownloadAsyncTaskImpl(request);
    }

    public static class DownloadAsyncTaskImpl extends DownloadAsyncTask {
        private static final String TAG = "DownloadAsyncTaskImpl";
        private static final int BUFFER_SIZE = 4096;
        private final String url;
        private final File outputFile;
        private final int readTimeout;
        private final int connectTimeout;
        /**
         * Counts attempts in total, the first included: the Builder default of 3 allows one
         * download and two retries.
         */
        private final int maxRetries;
        private final DownloadCallback callback;
        private final RequestCacheKey<?> key;
        private final DownloadListenerController listenerController;

        @Override
        protected Void doInBackground(String... params) {
            // Runs on the executor's worker thread. The return value is always null, and the
            // outcome is reported only through the callbacks.
            return downloadWithRetry(params);
        }

        DownloadAsyncTaskImpl(Request request) {
            url = request.url;
            outputFile = request.file;
            readTimeout = request.readTimeout;
            connectTimeout = request.connectTimeout;
            maxRetries = request.maxRetries;
            callback = request.callback;
            key = request.key;
            // A missing controller is replaced by one named TAG, which passes the name check in
            // the notify methods, so listeners later added through getListenerController receive
            // events. A caller-supplied controller with any other name is never called by this
            // task.
            listenerController = (null == request.listenerController) ? DownloadListenerController.create(TAG) :
                    request.listenerController;
        }

        protected Void downloadWithRetry(String... params) {
            // Only the first parameter is used, and it must be present: executeDefault and
            // executeWith pass the url field here.
            final String sourceUrl = params[0];
            Callable<Void> attemptor = () -> attemptDownload(sourceUrl);
            // Attempts are 50 ms apart and capped by maxRetries through stopAfterAttempt. Only
            // DownloadExceptionInternal is retried, and download wraps every failure inside its
            // try in that type, except one of a cancelled task.
            Retryer retryer = RetryerBuilder.newBuilder()
                    .withWaitStrategy(WaitStrategies.fixedWait(50L, TimeUnit.MILLISECONDS))
                    .withStopStrategy(StopStrategies.stopAfterAttempt(getMaxRetries()))
                    .retryIfExceptionOfType(DownloadExceptionInternal.class)
                    .build();
            try {
                retryer.call(attemptor);
            } catch (Throwable e) {
                RepoLog.error(TAG, "error when retry " + e);
                String errorMsg = e.getMessage();
                int statusCode = -1;
                int numberOfFailedAttempts = -1;

                // Only a retry loop that ran out on download failures yields a code and a count.
                // For example, three attempts each answered with 404 give statusCode 404 and 3
                // failed attempts, while a cancellation keeps both at -1.
                if (e instanceof RetryException && e.getCause() instanceof DownloadExceptionInternal) {
                    statusCode = ((DownloadExceptionInternal) e.getCause()).statusCode;
                    numberOfFailedAttempts = ((RetryException) e).getNumberOfFailedAttempts();
                }

                // desFile may still hold bytes written by a failed attempt.
                notifyError(outputFile, new DownloadException(errorMsg, e, statusCode, numberOfFailedAttempts));
            }

            return null;
        }

        private Void attemptDownload(String sourceUrl) throws Exception {
            return download(sourceUrl);
        }

        private int getReadTimeout() {
            return readTimeout;
        }

        private int getConnectTimeout() {
            return connectTimeout;
        }

        private int getMaxRetries() {
            return maxRetries;
        }

        private File getOutputFile() {
            return outputFile;
        }

        @Override
        public String getSourceUrl() {
            return url;
        }

        private DownloadCallback getCallback() {
            return callback;
        }

        @Override
        public DownloadListenerController getListenerController() {
            return listenerController;
        }

        private Void download(String sourceUrl) throws DownloadExceptionInternal {
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            // stays -1 when the failure happens before a response code was read
            int statusCode = -1;

            // Sent at the start of every attempt, before the size is known, so a retried download
            // reports this again.
            notifyProgress(-1, -1);

            try {
                URL url = new URL(sourceUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(false);
                connection.setDoInput(true);
                connection.setRequestMethod("GET");
                // Both timeouts are in milliseconds, and 0 removes the limit for
                // HttpURLConnection.
                connection.setConnectTimeout(getConnectTimeout());
                connection.setReadTimeout(getReadTimeout());
                connection.connect();

                statusCode = connection.getResponseCode();
                // Any other code, 206 or 304 included, fails the attempt. Thrown inside the try,
                // it is wrapped with this statusCode and so is retried.
                if (HttpURLConnection.HTTP_OK != statusCode) {
                    RepoLog.error(TAG, "connect failed code " + statusCode);
                    throw new Exception("statusCode is not 200 ok");
                }

                // This is -1 when the length is unknown or exceeds the int range, which turns off
                // per-chunk progress below.
                int fileLength = connection.getContentLength();

                input = connection.getInputStream();
                // Opening the stream truncates the file, so each retry rewrites it from the first
                // byte rather than appending.
                output = new FileOutputStream(getOutputFile());

                byte data[] = new byte[BUFFER_SIZE];
                int count;
                int total = 0;
                // Example: a 10000-byte body read as 4096, 4096 and 1808 bytes reports 4096/10000,
                // 8192/10000 and 10000/10000.
                while (-1 != (count = input.read(data))) {
                    // Checked once per chunk. Cancelling fails the attempt, and it is not retried.
                    if (isCancelled()) {
                        throw new Exception("download is canceled");
                    }

                    output.write(data, 0, count);
                    if (fileLength > 0) {
                        total += count;
                        notifyProgress(total, fileLength);
                    }
                }

            } catch (Throwable e) {
                // Catching Throwable makes runtime exceptions and Errors from the connection or
                // streams retryable too, unless the task was cancelled.
                RepoLog.error(TAG, "connect exception " + e.toString());
                // A cancelled task is not retried.
                if (isCancelled()) {
                    throw new RuntimeException("download is canceled", e);
                }
                // statusCode is the response code if one was read, else -1. downloadWithRetry
                // takes it from the last failed attempt.
                throw new DownloadExceptionInternal("download failed", e, statusCode);
            } finally {
                // Runs after every attempt, whether it succeeded or failed. Close failures are
                // only logged and never change the outcome.
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException ignored) {
                    RepoLog.error(TAG, "file output stream close exception " + ignored.toString());
                }

                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                    RepoLog.error(TAG, "input stream connect exception " + ignored.toString());
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }

            // Reached only when the read loop ended without an exception, after the finally block
            // closed the file, so onSuccess sees the complete data.
            RepoLog.info(TAG, "download success %s", getOutputFile());
            notifySuccess(getOutputFile());

            return null;
        }

        /**
         * Each notify method calls the request callback first, then the controller if its name is
         * TAG. Both run on the download thread, not the main thread.
         */
        private void notifySuccess(File result) {
            if (getCallback() != null) {
                getCallback().onSuccess(result);
            }

            if (null != listenerController && listenerController.getName().equals(TAG)) {
                listenerController.onSuccess(key, result);
            }
        }

        private void notifyError(File desFile, DownloadException e) {
            if (getCallback() != null) {
                getCallback().onError(desFile, e);
            }

            if (null != listenerController && listenerController.getName().equals(TAG)) {
                listenerController.onError(key, desFile, e);
            }
        }

        private void notifyProgress(int progress, int totalProgress) {
            if (getCallback() != null) {
                getCallback().onProgress(progress, totalProgress);
            }

            if (null != listenerController && listenerController.getName().equals(TAG)) {
                listenerController.onProgress(key, progress, totalProgress);
            }
        }

        @Override
        public boolean isPending() {
            return getStatus() == Status.PENDING;
        }

        @Override
        public boolean isRunning() {
            return getStatus() == Status.RUNNING;
        }

        @Override
        public boolean isFinished() {
            return getStatus() == Status.FINISHED;
        }

        @Override
        public AsyncTask<String, Integer, Void> executeDefault() {
            // The URL becomes params[0] in downloadWithRetry. A second start throws
            // IllegalStateException, as for any AsyncTask.
            return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }

        @Override
        public AsyncTask<String, Integer, Void> executeWith(Executor executor) {
            // Same as executeDefault, but the caller's executor decides how many downloads run in
            // parallel.
            return executeOnExecutor(executor, url);
        }
    }

    /**
     * The only exception type the retryer retries. It carries the attempt's HTTP status code out
     * to downloadWithRetry.
     */
    private static final class DownloadExceptionInternal extends Exception {
        int statusCode;

        DownloadExceptionInternal(String msg, Throwable e, int code) {
            super(msg, e);
            statusCode = code;
        }
    }
}
