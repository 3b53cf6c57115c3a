/*
 * Decides what to do when an app update is requested, based on the download id that UpdateUtil has
 * saved. If the system download component is disabled, it shows a toast and hands off to
 * UpdateUtil. With no saved id or an unlisted status it starts a new download; a running download
 * only gets a toast, and a paused or pending one is left alone. A successful download is installed
 * if it passes UpdateUtil's validity check and matches this app's package and signatures;
 * otherwise it is removed and downloaded again, and a failed download is also downloaded again.
 */
package com.dallevex.nimo.common.update.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.UpdateUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * desc: 统一管理 更新服务
 */

public class UpdateManager {
    /**
     * volatile lets the unsynchronized first check in getInstance see only an instance that is
     * fully constructed.
     */
    private volatile static UpdateManager updateManager;

    // 私有构造函数
    private UpdateManager() {
    }

    /**
     * double check
     */
    public static UpdateManager getInstance() {
        if (updateManager == null) {
            synchronized (UpdateManager.class) {
                if (updateManager == null) {
                    updateManager = new UpdateManager();
                }
            }
        }
        return updateManager;
    }

    public void startUpdate(UpdateConfig config) {
        // This check comes first, so while the component is disabled no id is read and no download
        // is queued.
        boolean supportDm = UpdateUtil.isDownloadManagerEnabled(config.getContext());
        if (!supportDm) {
            Toast.makeText(config.getContext(), R.string.system_download_component_disable, Toast.LENGTH_SHORT).show();
            UpdateUtil.handleDownloadManagerDisabled(config.getContext());
            return;
        }

        //获取下载ID
        long downloadApkId = UpdateUtil.getDownloadId();
        // -1 here means UpdateUtil has no download id saved.
        if (downloadApkId != -1) {
            UpdateDownloadManager dm = UpdateDownloadManager.getInstance();
            int downloadStatus = dm.getDownloadStatus(config.getContext(), downloadApkId);
            switch (downloadStatus) {
                // Paused and pending downloads just break, with no toast and no new request,
                // leaving the existing download as it is.
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    //下载中
                    Toast.makeText(NiMoApplication.getContext(), NiMoApplication.getContext().getResources().getString(R.string.downloading), Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    File tempApk;
                    // From API 23, getDownloadedFile reads the saved id itself and returns a file
                    // only for a successful download. Below 23, the file is built from the path of
                    // the URI that DownloadManager gives for this id.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tempApk = UpdateDownloadManager.getInstance().getDownloadedFile(NiMoApplication.getContext());
                    } else {
                        Uri downloadFileUri = dm.getDownloadedUri(config.getContext(), downloadApkId);
                        tempApk = new File(downloadFileUri.getPath());
                    }
                    // A null file skips both checks and goes straight to a new download. A file
                    // that passes both checks is installed and the switch ends. Otherwise the
                    // entry is removed from DownloadManager, which also deletes its file, before a
                    // fresh download starts.
                    if (tempApk != null) {
                        if (UpdateUtil.isApkValid(config.getContext(), tempApk.getAbsolutePath())
                                && isSignedLikeThisApp(config.getContext(), tempApk)) {
                            UpdateUtil.installApk(config.getContext(), tempApk);
                            break;
                        } else {
                            //如果获取的包不可用
                            dm.getDownloadManager(config.getContext()).remove(downloadApkId);
                        }
                    }
                    // Reached when the file was null or was removed; enqueueDownload saves the new
                    // id, replacing the old one.
                    startDownload(config);
                    Toast.makeText(NiMoApplication.getContext(), NiMoApplication.getContext().getResources().getString(R.string.update_downloading), Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.STATUS_FAILED:
                    //失败状态 重新下载
                    startDownload(config);
                    break;
                // An id the system no longer knows gives -1 and lands here, so a fresh download is started.
                default:
                    Toast.makeText(NiMoApplication.getContext(), NiMoApplication.getContext().getResources().getString(R.string.update_downloading), Toast.LENGTH_LONG).show();
                    startDownload(config);
                    break;
            }
        } else {
            Toast.makeText(NiMoApplication.getContext(), NiMoApplication.getContext().getResources().getString(R.string.update_downloading), Toast.LENGTH_LONG).show();
            startDownload(config);
        }
    }

    /**
     * The id that enqueueDownload returns is dropped here, because enqueueDownload has already
     * saved it through UpdateUtil.
     */
    private void startDownload(UpdateConfig config) {
        UpdateDownloadManager tdm = UpdateDownloadManager.getInstance();
        tdm.enqueueDownload(config);

    }

    /**
     * Uses the same rule as in ApkInstallReceiver: the archive must name this app's package, and
     * its signature set must equal the installed app's set, ignoring order. Any missing
     * information or a NameNotFoundException gives false.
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
            return appInfo.signatures != null
                    && new HashSet<>(Arrays.asList(appInfo.signatures)).equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
