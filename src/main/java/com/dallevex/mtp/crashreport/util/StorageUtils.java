/*
 * Chooses a cache directory: the app's external cache when external storage is mounted and write
 * permission is granted, otherwise the internal cache. One instance, created eagerly, is shared
 * through getInstance.
 */
package com.dallevex.mtp.crashreport.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.dallevex.mtp.crashreport.Log;

import java.io.File;

/**
 * 对外提供MTP框架相关的存储服务
 * 单例
 */

public class StorageUtils {

    private static StorageUtils instance = new StorageUtils();

    private StorageUtils() {
    }

    /**
     * 判断是否有权限写外部存储卡(SD卡)
     *
     * @param context 上下文
     * @return true, 有权限; false, 无权限
     */
    private boolean hasWriteStoragePermission(Context context) {
        // The check passes when this app itself holds WRITE_EXTERNAL_STORAGE, so the result
        // reflects the app's own grant.
        int result = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取外部存储上本应用的缓存目录
     */
    private File getExternalCacheDirectory(Context context) {
        // Prefers the platform's external cache dir when it exists. Otherwise it builds <external
        // storage>/Android/data/<package>/cache and creates it, returning null only if that
        // creation fails.
        if (context.getExternalCacheDir() != null && context.getExternalCacheDir().exists()) {
            return context.getExternalCacheDir();
        }
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
        }
        return appCacheDir;
    }

    /**
     * 获取单例
     */
    public static StorageUtils getInstance() {
        return instance;
    }

    /**
     * 统一获取缓存目录
     * <p>
     * PS: 将应用私有的数据缓存放入系统本应用的缓存目录
     *
     * @param context 上下文
     * @return cache directory
     */
    public File getCacheDir(Context context) {
        if (context == null) {
            return null;
        }

        boolean isHaveMounted;
        String status = "";
        try {
            status = android.os.Environment.getExternalStorageState();
        } catch (ArrayIndexOutOfBoundsException e) {
            // 获取失败时按未挂载处理
        }

        if (Environment.MEDIA_MOUNTED.equals(status)) {
            isHaveMounted = true;
        } else {
            isHaveMounted = false;
        }
        boolean isHavePermission = hasWriteStoragePermission(context);
        Log.d("StorageUtils", "getCacheDir | isHaveMounted = " + isHaveMounted + "      isHavePermission = " + isHavePermission);

        File cacheDir = null;
        // Both conditions must hold; for example, storage that is mounted but without the
        // permission skips the external lookup entirely.
        if (isHaveMounted && isHavePermission) {
            cacheDir = getExternalCacheDirectory(context);
        }

        // This also covers the external path returning null after a failed mkdirs, so any non-null
        // context ends up with the internal cache directory.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        return cacheDir;
    }

}
