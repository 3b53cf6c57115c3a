package com.dallevex.nimo.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.io.File;

public abstract class UpdateUtil {

    private static final String appUpdateFile = "app_update_file";
    private static final String appUpdateDownloadId = "app_update_download_id";
    private static final String downloadsPackage = "com.android.providers.downloads";

    public static boolean isDownloadManagerEnabled(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(downloadsPackage);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void handleDownloadManagerDisabled(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + downloadsPackage));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (PersonalUpdateUtil.canHandleIntent(intent)) {
            context.startActivity(intent);
        }
    }

    public static long getDownloadId() {
        return SharedPreferenceManager.getLong(appUpdateFile, appUpdateDownloadId, -1L);
    }

    public static void saveDownloadId(long downloadId) {
        SharedPreferenceManager.putLong(appUpdateFile, appUpdateDownloadId, downloadId);
    }

    public static boolean isApkValid(Context context, String apkPath) {
        PackageInfo apkInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return apkInfo != null && context.getPackageName().equals(apkInfo.packageName);
    }

    public static void installApk(Context context, File apkFile) {
        if (apkFile == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void goToMarket(UpdateAppDataBean updateApp) {
        UpdateHelper.handleUpdateLinks(updateApp);
    }
}
