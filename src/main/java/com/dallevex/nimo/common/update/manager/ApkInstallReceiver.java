/*
 * Handles the system download-complete broadcast. Only when the finished download's id equals the
 * id UpdateUtil has stored does it locate the downloaded APK. A located file must carry this app's
 * package name and exactly this app's signing certificates, or nothing is installed. Broadcasts
 * for other downloads are ignored.
 */
package com.dallevex.nimo.common.update.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.UpdateUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 *
 *  apk 下载安装广播
 */

public class ApkInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // If the broadcast has no EXTRA_DOWNLOAD_ID, the id reads as -1, so it matches only when
        // the stored id is also -1.
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadApkId == UpdateUtil.getDownloadId()) {
                installApk(context, downloadApkId);
            }
        }
    }


    private static void installApk(Context context, long downloadApkId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File apkFile;
        // On API 23 and above, the file comes from UpdateDownloadManager's lookup of the saved
        // successful download. Below 23, it comes from the path of the URI that DownloadManager
        // gives for this id.
        if (Build.VERSION.SDK_INT >= 26) {
            apkFile = UpdateDownloadManager.getInstance().getDownloadedFile(NiMoApplication.getContext());
        } else if (Build.VERSION.SDK_INT < 23) {
            DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadFileUri = dManager.getUriForDownloadedFile(downloadApkId);
            // A null URI below API 23 ends the method without installing.
            if (downloadFileUri == null) {
                return;
            }
            apkFile = new File(downloadFileUri.getPath());
        } else {
            apkFile = UpdateDownloadManager.getInstance().getDownloadedFile(NiMoApplication.getContext());
        }
        // The signature check runs only on a non-null file; when apkFile is null,
        // UpdateUtil.installApk is still called with null.
        if (apkFile != null && !isSignedLikeThisApp(context, apkFile)) {
            return;
        }
        UpdateUtil.installApk(context, apkFile);
    }

    /**
     * Returns true only when the archive parses, names this app's package, has at least one
     * signature, and has the same set of signatures as the installed app. Any missing data or a
     * NameNotFoundException gives false.
     */
    private static boolean isSignedLikeThisApp(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo appInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The signature sets are compared as HashSets, so order and duplicates don't count:
            // installed {A} against archive {A} gives true, while installed {A} against archive
            // {A, B} gives false.
            return appInfo.signatures != null
                    && new HashSet<>(Arrays.asList(appInfo.signatures)).equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
