/*
 * Drives an app update through the system download service. checkAndUpdate first requires the
 * download component to be enabled, then reads the last stored download id and chooses by its
 * status. It only shows a toast while a download is pending, running or paused. For a finished
 * download it opens the installer if the APK is newer and its MD5 matches, and otherwise removes
 * that download and enqueues a fresh one. Every other case enqueues a new download, and
 * UpdateDownloadManager stores each new id back into the same preference slot.
 */
package com.dallevex.nimogameassist.version.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.utils.UpdateUtil;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class UpdateManager {


    private volatile static UpdateManager instance;
    /**
     * Package-visible so UpdateDownloadManager.getDownloadedFile reads the same preference file
     * and key that startUpdate writes.
     */
    static final String SH_FILE_NAME="app_update_file";
    static final String SH_ID_KEY="app_update_download_id";
    private UpdateManager() {

    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }


    /**
     * Uses the default preference slot; call checkAndUpdate directly to track a download under
     * another file or key.
     */
    public void startUpdate(UpdateConfig config){
        checkAndUpdate(config,SH_FILE_NAME,SH_ID_KEY);
    }


    /**
     * 正在下载时只做提示，防止重复下载
     * 已下载完成且是新版本就直接安装，否则删除旧文件后重新下载
     * 其他情况重新下载
     */
    public void checkAndUpdate(UpdateConfig config, String sharePreferenceFileName, String idKey) {
        // When the system download component is disabled, nothing is enqueued; the user is sent to
        // its settings and must start the update again.
        if(!UpdateUtil.isDownloadManagerEnabled(config.getContext())){
            ToastHelper.showShortResId(R.string.br_system_download_component_disable);
            UpdateUtil.openDownloadSettings(config.getContext());
            return;
        }
        long lastDownloadId = UpdateUtil.getLongPref(sharePreferenceFileName, idKey);
        // -1 is read as "no earlier download".
        if (lastDownloadId != -1) {
            UpdateDownloadManager mdm = UpdateDownloadManager.getInstance();
            //获取下载状态
            int status = mdm.getDownloadStatus(config.getContext(),lastDownloadId);
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，防止重复下载
                    ToastHelper.showLongText(App.getContext().getResources().getString(R.string.br_update_downloading));
                    break;
                // A completed file is reused only if it is both newer than the installed app and
                // matches the expected MD5.
                case DownloadManager.STATUS_SUCCESSFUL:
                    // 进行重新下载和安装
                    Uri  uri = mdm.getDownloadUri(config.getContext(),lastDownloadId );
                    if(uri!=null){
                        String localUri=mdm.getLocalUri(config.getContext(),lastDownloadId);
                        // Prefers the file path from COLUMN_LOCAL_URI and falls back to the
                        // content URI's path when that column is null.
                        String path=localUri!=null?Uri.parse(localUri).getPath():uri.getPath();
                        //判断是否已经最新
                        if(UpdateUtil.isApkNewer(config.getContext(),path)
                                && matchesMd5(config.getContext(), uri, config.getMd5())){
                            //直接启动安装界面
                            UpdateUtil.openApkInstaller(config.getContext(),uri);
                            return;
                        }else {
                            // Removing the stale download before enqueueing keeps old copies from
                            // piling up; the new id then replaces the stored one.
                            mdm.getDownloadManager(config.getContext()).remove(lastDownloadId);
                        }
                    }
                    // Also reached when the content URI is null, in which case the old entry is
                    // not removed.
                    enqueueDownload(config,sharePreferenceFileName,idKey);
                    String descriptor = App.getContext().getResources().getString(R.string.br_update_downloading);
                    ToastHelper.showLongText(descriptor);
                    break;
                // Covers STATUS_FAILED and -1 (no matching row); these enqueue silently, without
                // the toast shown in the other branches.
                default:
                    enqueueDownload(config,sharePreferenceFileName,idKey);
                    break;
            }
        } else {
            //lastDownloadId==-1
            //表示之前没有下载过此文件
            enqueueDownload(config,sharePreferenceFileName,idKey);
            String descriptor = App.getContext().getResources().getString(R.string.br_update_downloading);
            ToastHelper.showLongText(descriptor);
        }

    }



    private long enqueueDownload(UpdateConfig config, String sharePreferenceFileName, String idKey) {
       return UpdateDownloadManager.getInstance().enqueueDownload(config,sharePreferenceFileName,idKey);
    }

    /**
     * Returns true when no MD5 is expected, and false when the stream cannot be opened or reading
     * fails, which makes the caller remove the file and download it again.
     */
    private static boolean matchesMd5(Context context, Uri uri, String expectedMd5) {
        if (TextUtils.isEmpty(expectedMd5)) {
            return true;
        }
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // Hashes the stream in 8 KB chunks, so the APK is never fully loaded into memory.
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Writes each byte as exactly two lowercase hex digits, keeping leading zeros: a
                // byte 0x0A becomes "0a", not "a".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            // The comparison ignores case and surrounding whitespace, so an expected value in
            // upper case or with a trailing newline still matches.
            return hex.toString().equalsIgnoreCase(expectedMd5.trim());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }





}
