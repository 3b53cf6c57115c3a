/*
 * Downloads one URL into a file with an HTTP GET on AsyncTask's thread pool, reporting through a
 * DownloadListener. The static download methods build a DownloadAsyncTask, start it and return it
 * so the caller can cancel it; cancellation is checked between buffer reads. After an initial
 * onProgress(-1, -1), a run reports failure through onError or success through onComplete. The
 * listener is called on the background thread, and only error-level messages reach the logger.
 */
package com.dallevex.hybrid.react.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@Deprecated
public class BundleDownloadManager {

    /**
     * Drops every level except Log.ERROR.
     */
    private static void log(int level, Object objTag, String inMsg) {
        if (level != Log.ERROR) {
            return;
        }
        MTPApi.LOGGER.error(objTag, inMsg);
    }

    private static class DownloadAsyncTask extends AsyncTask<String, Integer, String> {

        private static final String TAG = "DownloadAsyncTask";

        /**
         * 60 seconds each; also used when a caller passes 0 for either timeout.
         */
        private static final int DEFAULT_CONNECT_TIMEOUT = 60 * 1000;
        private static final int DEFAULT_READ_TIMEOUT = 60 * 1000;

        private DownloadListener listener;
        private File file;
        private int connectTimeout;
        private int readTimeout;

        public DownloadAsyncTask(File file, DownloadListener listener) {
            this(file, listener, DEFAULT_READ_TIMEOUT, DEFAULT_CONNECT_TIMEOUT);
        }

        public DownloadAsyncTask(File file, DownloadListener listener, int readTimeout,
                                 int connectTimeout) {
            this.listener = listener;
            this.file = file;
            // Only zero is replaced by the default; a negative value reaches HttpURLConnection,
            // whose setter throws, and that ends in onError.
            this.readTimeout = readTimeout == 0 ? DEFAULT_READ_TIMEOUT : readTimeout;
            this.connectTimeout = connectTimeout == 0 ? DEFAULT_CONNECT_TIMEOUT : connectTimeout;
        }

        @Override
        protected String doInBackground(String... strArray) {
            return download(strArray);
        }

        protected String download(String... strArray) {
            // Sent before connecting, with -1 for both values, since no content length is known
            // yet.
            listener.onProgress(-1, -1);
            HttpURLConnection conn = null;
            InputStream in = null;
            FileOutputStream out = null;
            int code = -1;
            try {
                // Only the first argument is used as the URL, and that same string is returned on
                // every path.
                URL mUL = new URL(strArray[0]);
                conn = (HttpURLConnection) mUL.openConnection();
                conn.setDoOutput(false);
                conn.setDoInput(true);
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);
                conn.connect();
                code = conn.getResponseCode();
                //如果请求成功，则从获取流，并显示进度信息
                if (HttpURLConnection.HTTP_OK == code) {
                    int len;
                    int allbytes = 0;
                    // getContentLength gives -1 when the server sends no length; progress is then
                    // not reported, but the body is still written.
                    int maxbytes = conn.getContentLength();
                    in = conn.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] io_buffer = new byte[4096];
                    while (-1 != (len = in.read(io_buffer))) {
                        // Checked after each read, so a cancel takes effect within one buffer; the
                        // thrown exception is caught below and reported through onError like a
                        // network failure.
                        if (isCancelled()) {
                            throw new Exception("download canceled");
                        }
                        out.write(io_buffer, 0, len);
                        if (maxbytes > 0) {
                            allbytes += len;
                            // Example: a 10000-byte body read in chunks of 4096, 4096 and 1808
                            // reports 4096/10000, 8192/10000 and 10000/10000.
                            listener.onProgress(allbytes, maxbytes);
                        }
                    }
                } else {
                    log(Log.ERROR, TAG, "connect failed code " + code);
                    // Any code other than 200 goes to onError with that code and an error count of
                    // 1; the output file is not opened in this case.
                    listener.onError(code, file, 1);
                    return strArray[0];
                }
            } catch (Throwable e) {
                log(Log.ERROR, TAG, "connect exception " + e.toString());
                // code is still -1 if the failure came before a response code was read; the file
                // may already hold part of the body.
                listener.onError(code, file, 1);
                return strArray[0];
            } finally {
                // Runs on every path, including the early returns; the streams are closed before
                // the connection is released.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        log(Log.ERROR, TAG, "file output stream close exception " +
                                e.toString());
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        log(Log.ERROR, TAG, "input stream connect exception " +
                                e.toString());
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Reached only when the body was read to the end without an exception.
            listener.onComplete(file);
            return strArray[0];
        }
    }

    /**
     * 下载文件
     */
    public static DownloadAsyncTask download(String url, File file, DownloadListener listener) {
        DownloadAsyncTask task = new DownloadAsyncTask(file, listener);
        // The thread pool executor lets several downloads run in parallel instead of queuing on
        // AsyncTask's serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        return task;
    }

    /**
     * 下载文件
     */
    public static DownloadAsyncTask download(String url, File file, DownloadListener listener, int readTimeout, int connectTimeout) {
        // Parameter order here is readTimeout then connectTimeout, matching the constructor.
        DownloadAsyncTask task = new DownloadAsyncTask(file, listener, readTimeout, connectTimeout);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        return task;
    }

}
