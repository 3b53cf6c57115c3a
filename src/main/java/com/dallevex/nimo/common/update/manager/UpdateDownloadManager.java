/*
 * Wraps the system DownloadManager for the app update. enqueueDownload turns an UpdateConfig into
 * a download request and records the returned id through UpdateUtil.saveDownloadId. The other
 * methods answer questions about a download by querying DownloadManager by id: its status, its
 * URI, or the local file of a successful download. The single instance is created lazily with
 * double-checked locking and caches the DownloadManager service.
 */
package com.dallevex.nimo.common.update.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.utils.CommonUtil;

import java.io.File;

/**
 *  更新下载
 */

public class UpdateDownloadManager {
    /**
     * volatile is what lets the unsynchronized first check in getInstance safely see an instance
     * that is fully constructed.
     */
    private static volatile UpdateDownloadManager instance;
    /**
     * Filled from the application context on the first getDownloadManager call and reused
     * afterwards, whatever context later calls pass.
     */
    private DownloadManager downloadManager;


    private UpdateDownloadManager() {

    }

    /**
     * double check
     */
    public static UpdateDownloadManager getInstance() {
        if (instance == null) {
            synchronized (UpdateDownloadManager.class) {
                if (instance == null) {
                    instance = new UpdateDownloadManager();
                }
            }
        }
        return instance;
    }

    public DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) (context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE));
        }
        return downloadManager;
    }

    /**
     * Returns the new download id, or -1 when building or enqueuing the request throws. On failure
     * nothing is saved, so UpdateUtil keeps its previous id. UpdateManager reaches this method
     * through startDownload.
     */
    long enqueueDownload(UpdateConfig config) {
        long downloadId = -1L;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(config.getUrl()));
            //允许的下载网络 Mobile、Wifi
            request.setAllowedNetworkTypes(config.getAllowedNetworkTypes());
            //是否允许在漫游
            request.setAllowedOverRoaming(config.getAllowedOverRoaming());

            if (config.getAllowMediaScan()) {
                request.allowScanningByMediaScanner();
            }
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(config.getVisibleInDownloadsUi());
            //设置下载路径和新文件名 外置存储的公共下载目录
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, config.getFileName());
            request.setTitle(config.getTitle());
            request.setDescription(config.getDescription());
            // The service is looked up from config's context only if none is cached yet; later
            // configs reuse the cached manager.
            DownloadManager manager = getDownloadManager(config.getContext());
            downloadId = manager.enqueue(request);
            // The id is saved only after enqueue returns; this saved id is the one
            // ApkInstallReceiver and UpdateManager later compare and query.
            UpdateUtil.saveDownloadId(downloadId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadId;
    }


    private String getLocalUri(Context context, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        DownloadManager downloadManager = getDownloadManager(context);
        Cursor downloadCursor = downloadManager.query(query);
        if (downloadCursor != null) {
            try {
                if (downloadCursor.moveToFirst()) {
                    return downloadCursor.getString(downloadCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                }
            } finally {
                downloadCursor.close();
            }
        }
        return null;
    }

    /**
     * Reads the id from UpdateUtil rather than taking it as a parameter, and queries
     * DownloadManager with a STATUS_SUCCESSFUL filter. It returns null when no id is saved (-1),
     * when the download is pending, running, failed or unknown, or when local_uri is empty. This
     * method uses the context's DOWNLOAD_SERVICE directly instead of the cached manager.
     */
    public File getDownloadedFile(Context context) {
        final DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadApkId = UpdateUtil.getDownloadId();
        File apkFile = null;
        if (downloadApkId != -1) {
            DownloadManager.Query downloadQuery = new DownloadManager.Query();
            downloadQuery.setFilterById(downloadApkId);
            downloadQuery.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cursor = dm.query(downloadQuery);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String fileUri = cursor.getString(cursor.getColumnIndex("local_uri"));
                    if (!CommonUtil.isEmpty(fileUri)) {
                        apkFile = new File(Uri.parse(fileUri).getPath());
                    }
                }
                cursor.close();
            }
        }
        return apkFile;
    }


    /**
     * DownloadManager gives null here when the id is unknown or the download has not completed
     * successfully.
     */
    public Uri getDownloadedUri(Context context, long downloadId) {
        DownloadManager manager = getDownloadManager(context);
        return manager.getUriForDownloadedFile(downloadId);
    }

    /**
     * @param downloadId
     * @return -1 代表ID 失效或异常
     */
    public int getDownloadStatus(Context context, long downloadId) {
        // Returns one of DownloadManager's STATUS_ values when the query finds a row for the id,
        // and -1 when it finds none, for example after the download was removed. The cursor is
        // closed in finally, even on the early return.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        DownloadManager downloadManager = getDownloadManager(context);
        Cursor downloadCursor = downloadManager.query(query);
        if (downloadCursor != null) {
            try {
                if (downloadCursor.moveToFirst()) {
                    return downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                downloadCursor.close();
            }
        }
        return -1;
    }

}
