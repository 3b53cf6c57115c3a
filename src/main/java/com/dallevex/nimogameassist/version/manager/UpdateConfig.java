/*
 * Holds the settings for one app-update download and is filled through the nested Builder, whose
 * setters each write into a single UpdateConfig created in its constructor. The download code
 * reads the URL, file name, title, description, network, roaming, scanning and Downloads-UI flags
 * from it to build a system download request, and reads the context to reach the download service.
 * The update check compares the downloaded file against md5. build() returns that same instance,
 * so Builder calls made after build() still change the returned config.
 */
package com.dallevex.nimogameassist.version.manager;

import android.content.Context;

public class UpdateConfig {


    /**
     * Application context from the Builder constructor unless replaced through context(Context);
     * the download code uses it to look up the system download service.
     */
    private Context context;

    //是否强制安装
    private boolean forceUpdate;

    //通知栏标题
    private String title;

    //通知栏描述
    private String description;

    //目标MD5
    private String md5;

    //目标文件下载URL
    private String url;

    //目标文件保存目录及名称
    private String fileName;

    //是否显示在系统下载列表中
    private boolean visibleInDownloadsUi = true;

    /**
     * 设置下载通知的模式
     */
    private int notificationVisibility;

    /**
     * 设置允许下载的网络类型
     */
    private int allowedNetworkTypes = -1;

    /**
     * 设置允许漫游
     */
    private boolean allowedOverRoaming;

    /*
     * 设置是否允许多媒体文件被发现
     */
    private boolean allowScanning;


    public boolean isForceUpdate() {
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

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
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

    public boolean isVisibleInDownloadsUi() {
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


    public boolean isAllowScanning() {
        return allowScanning;
    }

    public void setAllowScanning(boolean allowScanning) {
        this.allowScanning = allowScanning;
    }

    public boolean isAllowedOverRoaming() {
        return allowedOverRoaming;
    }

    public void setAllowedOverRoaming(boolean allowedOverRoaming) {
        this.allowedOverRoaming = allowedOverRoaming;
    }

    private UpdateConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getAllowedNetworkTypes() {
        return allowedNetworkTypes;
    }

    /**
     * Bit flags matching the download request's mobile (1) and Wi-Fi (2) values; OR them together
     * (3) to allow both.
     */
    public interface AllowedNetworkType {
        int NETWORK_MOBILE = 1;
        int NETWORK_WIFI = 2;
    }


    public static class Builder {
        UpdateConfig config;

        public Builder(Context context) {
            // Keeps the application context rather than the caller's, so a stored config does not
            // hold on to an Activity.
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

        public Builder md5(String md5) {
            config.setMd5(md5);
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

        public Builder notificationVisibility(int notificationVisibility) {
            config.notificationVisibility = notificationVisibility;
            return this;

        }

        public Builder allowScanning(boolean allowScanning) {
            config.allowScanning = allowScanning;
            return this;
        }

        public Builder allowedOverRoaming(boolean allowedOverRoaming) {
            config.allowedOverRoaming = allowedOverRoaming;
            return this;
        }

        public Builder context(Context context) {
            // Stores the context exactly as given, replacing the application context taken in the
            // constructor.
            config.context = context;
            return this;

        }

        public Builder allowedNetworkTypes(int allowedNetworkTypes) {
            config.allowedNetworkTypes = allowedNetworkTypes;
            return this;

        }

        /**
         * Returns the builder's own instance rather than a copy, so one Builder yields one shared
         * config.
         */
        public UpdateConfig build() {
            return config;
        }

    }


}
