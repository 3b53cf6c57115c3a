/*
 * Callbacks through which one download reports percent progress, completion or an error code.
 */
package com.dallevex.nimogameassist.core.http.download;

public interface DownloadListener {
    /**
     * 下载进度变化
     */
    void onProgress(int percent);

    /**
     * 下载完成
     */
    void onComplete();

    /**
     * 下载失败
     */
    void onError(int errorCode);
}
