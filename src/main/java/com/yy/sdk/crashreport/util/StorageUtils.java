/*
 * Picks a directory for cached files. It uses the app's external cache when external storage is
 * mounted and write permission is granted, and otherwise the context's internal cache. One eagerly
 * built instance is reached through instance() and holds no state between calls.
 */
package com.yy.sdk.crashreport.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.yy.sdk.crashreport.Log;

import java.io.File;

/**
 * Saves the files in internal storage if external storage is not present or the permission is not granted.
 */

public class StorageUtils {
    private static final String TAG = "StorageUtils";
    /**
     * Created when the class loads, and the private constructor keeps it the only instance.
     */
    private static StorageUtils mInstance = new StorageUtils();
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    private StorageUtils() {
    }

    public static StorageUtils instance() {
        return mInstance;
    }

    public File getCacheDir(Context context) {
        File appCacheDir = null;
        // A null context yields null rather than any directory.
        if (context == null) {
            return appCacheDir;
        }
        
        String externalStorageState = Environment.getExternalStorageState();
        boolean isHaveMounted = Environment.MEDIA_MOUNTED.equals(externalStorageState);
        boolean isHavePermission = hasExternalStoragePermission(context);
        
        Log.i(TAG, "getCacheDir | isHaveMounted = "+isHaveMounted+"      isHavePermission = " + isHavePermission);
        
        // For example, if storage is mounted but permission is denied, external storage is skipped
        // and the internal cache is used.
        if (isHaveMounted && isHavePermission) {
            appCacheDir = getExternalCacheDir(context);
        } 
        
        // This also covers the external lookup returning null because its directory could not be
        // created.
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        return appCacheDir;
    }

    @SuppressLint("sdcardpath")
    private File getExternalCacheDir(Context context) {

        /* Context.getExternalCacheDir() が存在すればそれを返す */
        if (context.getExternalCacheDir() != null && context.getExternalCacheDir().exists()) {
            return context.getExternalCacheDir();
        }

        /* なければ同じディレクトリを作って返す */
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");

        if (!appCacheDir.exists()) {
            // A failed mkdirs returns null, which the caller turns into the internal cache.
            if (!appCacheDir.mkdirs()) {
                return null;
            }
        }

        return appCacheDir;
    }

    private boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

}
