/*
 * Two static helpers around downloaded files. The first builds an UpdateConfig from a URL and a
 * name and passes it, with an md5 string, to UpdateManager under the "video_update_file" key. The
 * second looks up one DownloadManager entry by id and broadcasts a media-scanner request for its
 * local file.
 */
package com.dallevex.nimogameassist.livevideo;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.dallevex.nimogameassist.version.manager.UpdateConfig;
import com.dallevex.nimogameassist.version.manager.UpdateManager;

public class DownLoadVideo {

    public static void startVideoUpdate(Context context, String url, String version,
                                        String md5) {
        // The version string becomes the file name of the download; the md5 goes only to
        // checkAndUpdate.
        UpdateConfig config = new UpdateConfig.Builder(context)
                .url(url)
                .fileName(version)
                .build();
        UpdateManager.getInstance().checkAndUpdate(config, "video_update_file",
               md5);

    }

    public static void scanDownloadedFile(Context context, long id) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = null;
        // The query is filtered to the single id, so at most the first row is read.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor != null) {
            // A local URI is taken only when a row exists and its status is STATUS_SUCCESSFUL. No
            // cursor, an empty result, any other status or a null local URI all leave uri null.
            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(
                    DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                String localUri = cursor.getString(
                        cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                if (localUri != null) {
                    uri = Uri.parse(localUri);
                }
            }
            cursor.close();
        }
        // The scan broadcast is sent in every case; its data is null whenever no successful local
        // file was found above.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }
}
