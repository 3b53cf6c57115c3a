/*
 * Holds the settings for one update download: what to fetch, how the system download is labelled
 * and shown, which networks and roaming it may use, whether the media scanner may index the file,
 * and a forceUpdate flag with free-form extraInfo. The constructor is private, and Builder is the
 * only caller shown. Each Builder method writes straight into a single UpdateConfig, and build
 * returns that same object.
 */
package com.dallevex.nimo.common.update.manager;

import android.app.DownloadManager;
import android.content.Context;

/**
 * desc: 更新配置
 */

public class UpdateConfig {
    private boolean forceUpdate; //强制更新
    private String title;
    private String description;
    /**
     * 关于更新的自定义信息，比如内容相关Id
     */
    private String extraInfo;
    /**
     * UpdateDownloadManager passes url to Uri.parse and uses fileName as the file's name inside
     * the public Downloads directory.
     */
    private String url;
    private String fileName;

    /**
     * true 表示downloads 通知栏可见
     */
    private boolean visibleInDownloadsUi = true;

    /**
     * 下载条件 NETWORK_MOBILE or NETWORK_WIFI，-1 表示不限
     */
    private int allowedNetworkTypes = -1;

    /**
     * 通知栏可见 (VISIBILITY_HIDDEN 必须添加权限) or VISIBILITY_VISIBLE or VISIBILITY_VISIBLE_NOTIFY_COMPLETED
     */
    private int notificationVisibility;

    /**
     * is media scanner is allowed to scan this file . It to show in gallery
     */
    private boolean allowMediaScan;

    /**
     * 是否允许漫游
     */
    private boolean allowedOverRoaming;

    /**
     * Builder's constructor stores the application context, but setContext and Builder.context
     * store whatever context is passed, so a later call can replace it. UpdateManager and
     * UpdateDownloadManager use this context for toasts and for the DownloadManager service.
     */
    private Context context;

    /**
     * Private, so configs are built through Builder.
     */
    private UpdateConfig(Context context) {
        this.context = context;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean getVisibleInDownloadsUi() {
        return visibleInDownloadsUi;
    }

    public void setVisibleInDownloadsUi(boolean visibleInDownloadsUi) {
        this.visibleInDownloadsUi = visibleInDownloadsUi;
    }

    public int getNotificationVisibility() {
        return notificationVisibility;
    }

    public void setNotificationVisibility(int notificationVisibility) {
        this.notificationVisibility = notificationVisibility;
    }

    public boolean getAllowMediaScan() {
        return allowMediaScan;
    }

    public void setAllowMediaScan(boolean allowMediaScan) {
        this.allowMediaScan = allowMediaScan;
    }

    public boolean getAllowedOverRoaming() {
        return allowedOverRoaming;
    }

    public void setAllowedOverRoaming(boolean allowedOverRoaming) {
        this.allowedOverRoaming = allowedOverRoaming;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * There is no setter; only Builder.allowedNetworkTypes writes the field. The default -1 has
     * every bit set, so read as a flag mask it covers both NETWORK_MOBILE and NETWORK_WIFI.
     */
    public int getAllowedNetworkTypes() {
        return allowedNetworkTypes;
    }

    /**
     * Aliases of DownloadManager.Request network flags. These are bit values and can be combined
     * with | to allow both network types.
     */
    public interface AllowedNetworkType {
        int NETWORK_MOBILE = DownloadManager.Request.NETWORK_MOBILE;
        int NETWORK_WIFI = DownloadManager.Request.NETWORK_WIFI;
    }

    public static class Builder {
        UpdateConfig config;

        /**
         * context must be non-null, since getApplicationContext is called on it at once.
         */
        public Builder(Context context) {
            config = new UpdateConfig(context.getApplicationContext());
        }

        public Builder forceUpdate(boolean forceUpdate) {
            config.setForceUpdate(forceUpdate);
            return this;
        }

        public Builder title(String title) {
            config.setTitle(title);
            return this;
        }

        public Builder description(String description) {
            config.setDescription(description);
            return this;
        }

        public Builder extraInfo(String extraInfo) {
            config.setExtraInfo(extraInfo);
            return this;
        }

        public Builder fileName(String fileName) {
            config.setFileName(fileName);
            return this;
        }

        public Builder url(String url) {
            config.setUrl(url);
            return this;
        }

        public Builder visibleInDownloadsUi(boolean visibleInDownloadsUi) {
            config.setVisibleInDownloadsUi(visibleInDownloadsUi);
            return this;
        }

        public Builder notificationVisibility(int visibility) {
            config.setNotificationVisibility(visibility);
            return this;
        }

        public Builder allowMediaScan(boolean allowMediaScan) {
            config.setAllowMediaScan(allowMediaScan);
            return this;
        }

        public Builder allowedOverRoaming(boolean allowedOverRoaming) {
            config.setAllowedOverRoaming(allowedOverRoaming);
            return this;
        }

        public Builder context(Context context) {
            config.setContext(context);
            return this;
        }

        public Builder allowedNetworkTypes(int allowedNetworkTypes) {
            config.allowedNetworkTypes = allowedNetworkTypes;
            return this;
        }

        /**
         * Returns the same instance every time, not a copy, so a Builder call made after build
         * still changes a config that has already been handed out.
         */
        public UpdateConfig build() {
            return config;
        }

    }

}
