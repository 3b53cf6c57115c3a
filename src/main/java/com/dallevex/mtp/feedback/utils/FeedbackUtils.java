package com.dallevex.mtp.feedback.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.feedback.protocol.CommandInfo;
import com.dallevex.mtp.feedback.protocol.Range;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * What the feedback requests and the log upload read: the identity and settings of the app that
 * called init (per instance key), the servers, saved log ranges, command parsing and zipping.
 * The servers are settings: the system properties mtp.feedback.server and mtp.feedback.log.server
 * (the log server defaults to the feedback server).
 */
public class FeedbackUtils {

    private static final Map<String, Range> logRanges = new HashMap<>();

    private static FeedbackInitCallback callback(String appKey) {
        return FeedbackTransfer.getInstance(appKey).getInitCallback();
    }

    private static FeedbackInitInfo initInfo(String appKey) {
        FeedbackInitCallback callback = callback(appKey);
        return callback == null ? null : callback.getInitInfo();
    }

    public static String getUid(String appKey) {
        FeedbackInitCallback callback = callback(appKey);
        return callback == null ? "0" : String.valueOf(callback.getUid());
    }

    public static String getGid(String appKey) {
        FeedbackInitCallback callback = callback(appKey);
        return callback == null || callback.getDeviceId() == null ? "" : callback.getDeviceId();
    }

    public static String getDeviceType(String appKey) {
        FeedbackInitInfo info = initInfo(appKey);
        return info == null ? FeedbackInitInfo.DEVICE_TYPE_PHONE : info.deviceType;
    }

    public static String getAppId(String appKey) {
        FeedbackInitInfo info = initInfo(appKey);
        return info == null || info.appId == null ? "" : info.appId;
    }

    public static String getAppVersion() {
        String versionName = MTPApi.ENVVAR.getVersionName();
        return TextUtils.isEmpty(versionName) ? "0.0.0" : versionName;
    }

    public static String getAppVersionCode() {
        return String.valueOf(MTPApi.ENVVAR.getVersionCode());
    }

    public static boolean isDebug(String appKey) {
        FeedbackInitInfo info = initInfo(appKey);
        return (info != null && info.isDebug) || MTPApi.ENVVAR.isDebuggable();
    }

    public static String getFeedbackServerUrl(String appKey) {
        return System.getProperty("mtp.feedback.server", "");
    }

    public static String getLogServerUrl(String appKey) {
        return System.getProperty("mtp.feedback.log.server", getFeedbackServerUrl(appKey));
    }

    /**
     * The id as a number for reports, defaultValue when it is none.
     */
    public static long getBid(String id, long defaultValue) {
        try {
            return Long.parseLong(id);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getLogRootDir(String appKey) {
        FeedbackInitInfo info = initInfo(appKey);
        return info == null ? "" : info.logDirectory;
    }

    public static String getXlogFileName(String appKey) {
        FeedbackInitInfo info = initInfo(appKey);
        return info == null ? null : info.logNamePrefix;
    }

    public static String getLogSuffix(String appKey) {
        FeedbackInitInfo info = initInfo(appKey);
        return info == null ? null : info.logNameSuffix;
    }

    /**
     * Files the app leaves for a feedback, in "feedback" under the log directory.
     */
    public static String getFeedbackFileDir(String appKey) {
        return getLogRootDir(appKey) + File.separator + "feedback";
    }

    /**
     * The MTP log file, which KLog writes in files/log under its default tag.
     */
    public static String getSdkLogPath(Context context) {
        return new File(new File(context.getFilesDir(), "log"), "KLog.log").getAbsolutePath();
    }

    public static synchronized void saveLogRange(String fbId, long beginTime, long endTime) {
        logRanges.put(fbId, new Range(beginTime, endTime));
    }

    public static synchronized Range getLogRange(String fbId) {
        return logRanges.get(fbId);
    }

    public static Range getUploadRange(String fbId) {
        return getLogRange(fbId);
    }

    /**
     * A pushed request is for this device when it names a feedback.
     */
    public static boolean isNeedUploadLog(CollectLogPushMsg.Detail details) {
        return details != null && !TextUtils.isEmpty(details.getFbId());
    }

    /**
     * The JSON message read into type; null when it is not that JSON.
     */
    public static Object parseMessage(String message, Class type) {
        try {
            return new Gson().fromJson(message, type);
        } catch (Exception e) {
            MTPApi.LOGGER.error("FeedbackUtils", "parseMessage failed: " + e);
            return null;
        }
    }

    /**
     * A client command is JSON: beginTime, endTime, extraPrefix and extraSuffix.
     */
    public static CommandInfo parseCommand(String command) {
        return new Gson().fromJson(command, CommandInfo.class);
    }

    public static CommandInfo parseCommandInfo(String command) {
        return parseCommand(command);
    }

    /**
     * Zips the readable files, each under its bare name, to zipPath; null and state 2 on failure.
     */
    public static File zipFiles(List<File> files, String zipPath, ZipFileState zipFileState) {
        File zipFile = new File(zipPath);
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            byte[] buffer = new byte[8192];
            if (files != null) {
                for (File file : files) {
                    if (file == null || !file.isFile() || !file.canRead()) {
                        continue;
                    }
                    out.putNextEntry(new ZipEntry(file.getName()));
                    try (InputStream in = new FileInputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    out.closeEntry();
                }
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error("FeedbackUtils", "zipFiles failed: " + e);
            zipFileState.setZipFileState(2);
            zipFileState.setReason(e.getMessage());
            return null;
        }
        return zipFile;
    }

    /**
     * The leading files whose size, shrunk by the ratio the zip achieved, stays within maxSize.
     */
    public static List<File> estimateFilesWithinLimit(File zip, long maxSize, List<File> files) {
        List<File> result = new ArrayList<>();
        if (files == null) {
            return result;
        }
        long rawSize = 0;
        for (File file : files) {
            rawSize += file.length();
        }
        double ratio = rawSize > 0 ? (double) zip.length() / rawSize : 1;
        double estimated = 0;
        for (File file : files) {
            estimated += file.length() * ratio;
            if (estimated > maxSize) {
                break;
            }
            result.add(file);
        }
        return result;
    }
}
