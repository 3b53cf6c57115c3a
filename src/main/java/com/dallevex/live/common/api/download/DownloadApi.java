package com.dallevex.live.common.api.download;

import org.jetbrains.annotations.NotNull;

public interface DownloadApi {

    /**
     * Priorities rise in steps of 100, so a user-triggered download always ranks above every
     * silent one.
     */
    int PRIORITY_SILENT_LOW = 100;
    int PRIORITY_SILENT_NORMAL = 200;
    int PRIORITY_SILENT_HIGH = 300;
    int PRIORITY_USER_ACTION = 400;

    /**
     * 下载zip包
     *
     * @param url      download
     * @param save     full file path
     * @param dtName   module dt name
     * @param priority {@link #PRIORITY_SILENT_LOW}, {@link #PRIORITY_SILENT_NORMAL}, {@link #PRIORITY_SILENT_HIGH}, {@link #PRIORITY_USER_ACTION}
     */
    IDownloadTask downloadZip(String url, String save, String dtName, int priority, String checkMd5, DownloadCallback callback);

    /**
     * This overload takes no priority or retry count, so those values are not chosen by the
     * caller.
     */
    IDownloadTask downloadZip(String url, String save, String dtName, String checkMd5, DownloadCallback callback);

    /**
     * retry sets how many extra attempts the caller asks for on this download.
     */
    IDownloadTask downloadZip(String url, String save, String dtName, int priority, int retry, String checkMd5, DownloadCallback callback);

    /**
     * 下载原始文件
     */
    IDownloadTask download(String url, String save, String dtName, int priority, String checkMd5, DownloadCallback callback);

    IDownloadTask download(String url, String save, String dtName, String checkMd5, DownloadCallback callback);

    public void stopDownload(IDownloadTask downloadTask);

    /**
     * 开始流量统计
     *
     * @param maker 统计标识
     */
    void startTrafficStatistics(@NotNull String maker);

    /**
     * 结束流量统计
     *
     * @param maker 统计标识
     */
    void endTrafficStatistics(@NotNull String maker);

    /**
     * 周期性统计流量
     *
     * @param maker        统计标识
     * @param reportPeriod 统计的间隔
     */
    void trafficStatisticsPeriod(@NotNull String maker, long reportPeriod);
}
