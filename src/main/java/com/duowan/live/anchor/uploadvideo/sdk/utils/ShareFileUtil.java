package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.reflect.Method;

public abstract class ShareFileUtil {
    public static Uri getFileUri(Context activity, File file) {
        if (activity == null) {
            Log.e("ShareFileUtil", "getFileUri current activity is null.");
            return null;
        }

        if (null == file || !file.exists()) {
            Log.e("ShareFileUtil", "getFileUri file is null or not exists.");
            return null;
        }

        // 没有写存储权限时直接返回 null
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(activity, "android" + ".permission" + "" + "" + ".WRITE_EXTERNAL_STORAGE")) {
            Log.e("ShareFileUtil", "getFileUri miss WRITE_EXTERNAL_STORAGE permission.");
            return null;
        }

        Uri uri = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = queryMediaUri(activity, file);
        }

        // Reached on 7.0 and up when the file is not indexed in the MediaStore, so the StrictMode
        // workaround in getUriFromPath applies.
        if (uri == null) {
            // 媒体库中查不到时退回到 file:// Uri
            uri = getUriFromPath(file);
        }
        return uri;
    }

    private static Uri getUriFromPath(File file) {
        /**
         * Android 7.0 起暴露 file:// Uri 会被 StrictMode 拦截，
         * 这里通过反射关闭该检查后再用路径构造 Uri
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android7.0
            try {
                Method disableDeathOnFileUriExposure = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                disableDeathOnFileUriExposure.invoke(null);
            } catch (Exception e) {
                Log.e("ShareFileUtil", Log.getStackTraceString(e));
            }
        }

        return Uri.parse("file://" + file.getAbsolutePath());
    }

    /**
     * Looks the file up in the external Files table by its absolute path in the DATA column, and
     * builds a content Uri from the first match's _ID; an _ID of 42 gives the external files Uri
     * with 42 appended. Returns null when there is no matching row or no cursor.
     */
    private static Uri queryMediaUri(Context context, File file) {
        Uri uri = null;
        String[] whereArgs = new String[]{file.getAbsolutePath()};

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns._ID}, MediaStore.Files.FileColumns.DATA + "=? ", whereArgs, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                uri = MediaStore.Files.getContentUri("external", id);
            }

            // The cursor is closed whether or not a row matched.
            cursor.close();
        }

        return uri;
    }
}
