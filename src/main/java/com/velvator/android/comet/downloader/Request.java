/*
 * Fixed description of one download: source URL, destination file, read and connect timeouts in
 * milliseconds, attempt limit, and an optional callback, cache key and listener controller. The
 * nested Builder starts from one minute per timeout and three attempts, and builds the Request
 * that Downloader.createTask consumes.
 */
package com.velvator.android.comet.downloader;

import com.velvator.android.comet.RequestCacheKey;

import java.io.File;

public class Request {
    /**
     * These fields are package-private and final, so DownloadAsyncTaskImpl reads them directly and
     * a Request cannot change after it is built.
     */
    final String url;
    final File file;
    final int readTimeout;
    final int connectTimeout;
    final int maxRetries;
    final DownloadCallback callback;
    final RequestCacheKey key;
    final DownloadListenerController listenerController;

    public Request(String url, File file, int readTimeout, int connectTimeout, int maxRetries,
                   DownloadCallback callback, RequestCacheKey key, DownloadListenerController listenerController) {
        this.url = url;
        this.file = file;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.maxRetries = maxRetries;
        this.callback = callback;
        this.key = key;
        this.listenerController = listenerController;
    }

    public static class Builder {
        private static final int DEFAULT_READ_TIMEOUT = 60 * 1000; //60s
        private static final int DEFAULT_CONNECT_TIMEOUT = 60 * 1000; //60s
        /**
         * Passed to the retryer as the total attempt count, not as extra tries.
         */
        private static final int DEFAULT_MAX_RETRIES = 3;

        int readTimeout = DEFAULT_READ_TIMEOUT;
        int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
        int maxRetries = DEFAULT_MAX_RETRIES;

        final String url;
        final File file;
        DownloadCallback callback;
        RequestCacheKey key;
        DownloadListenerController listenerController;

        /**
         * URL and destination are required and fixed. Everything else keeps its default or may
         * stay null, and the task replaces a null controller with its own.
         */
        public Builder(String url, File destinationFile) {
            this.url = url;
            this.file = destinationFile;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder setCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setKey(RequestCacheKey key) {
            this.key = key;
            return this;
        }

        public Builder setListenerController(DownloadListenerController listenerController) {
            this.listenerController = listenerController;
            return this;
        }

        /**
         * Nothing is validated: values, nulls included, are copied as they stand. One Builder can
         * build several Requests that share the same callback, key and controller.
         */
        public Request build() {
            return new Request(url, file, readTimeout, connectTimeout, maxRetries, callback, key, listenerController);
        }
    }
}
