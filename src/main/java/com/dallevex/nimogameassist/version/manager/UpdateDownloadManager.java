/*
 * Wraps the system DownloadManager for the update flow: enqueueDownload turns an UpdateConfig into
 * a download request, starts it and stores the returned id in preferences. The query methods then
 * take that id back to read the download's status, its local file URI, its content URI or, for a
 * finished download, a File. One process-wide instance is created lazily with double-checked
 * locking, and the service handle is cached from the first context passed in.
 */
package com.dallevex.nimogameassist.version.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.dallevex.nimogameassist.utils.UpdateUtil;

import java.io.File;

/**
 * retrieve more information through query class.
 * Visit {@link DownloadManager.Query} for more information
 */
class UpdateDownloadManager {

    /**
     * Cached from the first context given; later context arguments are ignored once it is set.
     */
    private DownloadManager downloadManager;
    /**
     * volatile so the double-checked read in getInstance sees a fully built instance.
     */
    private volatile static UpdateDownloadManager instance;

    private UpdateDownloadManager() {

    }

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
        if (downloadManager == null)
            downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        return downloadManager;
    }


    /**
     * Returns the new download id, or -1 if any step throws; the preference is written only after
     * enqueue succeeds, so a failure leaves the earlier stored id untouched.
     */
    long enqueueDownload(UpdateConfig config, String sharePreferenceFileName, String idkey) {
        long id = -1;
        try {
            // Setting your Download Object.
            DownloadManager.Request request =
                    new DownloadManager.Request(Uri.parse(config.getUrl()));

            // With the config default of -1, every network flag is set.
            request.setAllowedNetworkTypes(config.getAllowedNetworkTypes());


            request.setAllowedOverRoaming(config.isAllowedOverRoaming());
            if (config.isAllowScanning()) {
                request.allowScanningByMediaScanner();
            }

            // The notification mode is a constant here: it shows while downloading and stays once
            // the download completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(config.isVisibleInDownloadsUi());

            // Location to new file
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    config.getFileName());

            request.setTitle(config.getTitle());
            request.setDescription(config.getDescription());

            // The config's context is used to get the service the first time it is needed; later
            // calls reuse the cached one.
            id = getDownloadManager(config.getContext()).enqueue(request);
            UpdateUtil.setLongPref(sharePreferenceFileName, idkey, id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }


    /**
     * Returns the COLUMN_LOCAL_URI string of the single row for this id, or null when no row
     * exists, for example after the download was removed.
     */
    public String getLocalUri(Context context, long downloadId) {
        String uriString = null;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = getDownloadManager(context).query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    uriString = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                }
            } finally {
                c.close();
            }
        }
        return uriString;
    }

    /**
     * Unlike the other queries, this gets its own service handle from the given context and reads
     * the id from UpdateManager's fixed preference slot. It returns null if no id is stored, if
     * the download is not yet successful, or if it has no local URI.
     */
    public File getDownloadedFile(Context context) {
        DownloadManager mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = UpdateUtil.getLongPref(UpdateManager.SH_FILE_NAME,UpdateManager.SH_ID_KEY);
        File file = null;

        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // Filtering by successful status means pending, running, paused or failed downloads
            // produce no row and so a null result.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = mDownloadManager.query(query);

            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        Uri uri = Uri.parse(uriString);
                        file = new File(uri.getPath());
                    }

                }
                cur.close();
            }
        }
        return file;
    }


    /**
     * Content URI of the downloaded file; the system returns null unless the download finished
     * successfully.
     */
    public Uri getDownloadUri(Context context, long downloadId){
        return getDownloadManager(context).getUriForDownloadedFile(downloadId);
    }


    /**
     * Returns a DownloadManager STATUS_* value, or -1 when no row matches the id; UpdateManager
     * treats -1 like any other unlisted status and enqueues a new download.
     */
    public int getDownloadStatus(Context context, long downloadId) {
        int status = -1;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId );
        Cursor c = getDownloadManager(context).query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }
        return status;
    }




}
