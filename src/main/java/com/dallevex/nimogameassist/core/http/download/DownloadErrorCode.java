/*
 * Integer error codes passed to DownloadListener.onError; DownloadManager reports
 * ERROR_NOT_ENOUGH_SPACE when usable storage is below the response size.
 */
package com.dallevex.nimogameassist.core.http.download;

public class DownloadErrorCode {
    /**
     * 磁盘空间不足
     */
    public static final int ERROR_NOT_ENOUGH_SPACE = 1000;
    /**
     * 没有响应
     */
    public static final int ERROR_RESPONSE_FAILED = 1001;
    /**
     * 未知错误
     */
    public static final int ERROR_UNKNOWN = 1002;
}
