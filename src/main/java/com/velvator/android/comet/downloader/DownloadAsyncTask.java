/*
 * Abstract AsyncTask whose parameters are URL strings, adding status queries, two ways to start,
 * and access to its listener controller and source URL. Downloader.DownloadAsyncTaskImpl
 * implements it and starts itself with its own URL as the only parameter.
 */
package com.velvator.android.comet.downloader;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public abstract class DownloadAsyncTask extends AsyncTask<String, Integer, Void> {

    public abstract boolean isPending();

    public abstract boolean isRunning();

    public abstract boolean isFinished();

    public abstract AsyncTask<String, Integer, Void> executeDefault();

    public abstract AsyncTask<String, Integer, Void> executeWith(Executor executor);

    public abstract DownloadListenerController getListenerController();

    public abstract String getSourceUrl();
}
