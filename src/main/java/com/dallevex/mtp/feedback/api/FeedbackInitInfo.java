/*
 * Holds the settings handed to feedback at start-up: app id, log and crash directories, a device
 * type code, a debug flag, and how log file names start and end. Every field is public and
 * mutable, and each constructor only assigns its arguments, so any field it does not set keeps its
 * default.
 */
package com.dallevex.mtp.feedback.api;

import android.os.Environment;

import com.dallevex.mtp.api.MTPApi;

public class FeedbackInitInfo {
    public static final String DEVICE_TYPE_PHONE = "2";
    public static final String DEVICE_TYPE_PAD = "3";

    public String appId;
    public String logDirectory;            //日志目录
    /**
     * This initializer runs before the body of every constructor, including the five-argument one
     * that replaces the value, so MTPApi.CONTEXT must already be set before any instance is built;
     * the result is the external storage path, then the package name, then "/crash".
     */
    public String crashDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
            MTPApi.CONTEXT.getApplication().getPackageName() + "/crash";
    /**
     * Defaults to the phone code "2"; callers set DEVICE_TYPE_PAD ("3") explicitly.
     */
    public String deviceType = DEVICE_TYPE_PHONE;
    public boolean isDebug;
    /**
     * These stay "logs-" and ".xlog" unless the four- or five-argument constructor supplies
     * others.
     */
    public String logNamePrefix = "logs-";
    public String logNameSuffix = ".xlog";


    public FeedbackInitInfo(String appId, String logDirectory) {
        this.appId = appId;
        this.logDirectory = logDirectory;
    }

    public FeedbackInitInfo(String appId, String logDirectory, String logNamePrefix, String logNameSuffix) {
        this.appId = appId;
        this.logDirectory = logDirectory;
        this.logNamePrefix = logNamePrefix;
        this.logNameSuffix = logNameSuffix;
    }

    public FeedbackInitInfo(String appId, String logDirectory, String crashDirectory, String logNamePrefix, String logNameSuffix) {
        this.appId =appId;
        this.logDirectory = logDirectory;
        this.crashDirectory = crashDirectory;
        this.logNamePrefix = logNamePrefix;
        this.logNameSuffix = logNameSuffix;
    }

    /**
     * Leaves appId and logDirectory null until the caller assigns them.
     */
    public FeedbackInitInfo() {
    }

}
