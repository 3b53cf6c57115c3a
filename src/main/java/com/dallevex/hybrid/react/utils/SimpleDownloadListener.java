package com.dallevex.hybrid.react.utils;

import java.io.File;

/**
 * No-op adapter, so subclasses override only the callbacks they need.
 */
public class SimpleDownloadListener implements DownloadListener {

    @Override
    public void onProgress(int currentSize, int totalSize) {

    }

    @Override
    public void onFinished(int status, File dstFile, int errorType) {

    }

    @Override
    public void onDownloaded(File dstFile) {

    }
}
