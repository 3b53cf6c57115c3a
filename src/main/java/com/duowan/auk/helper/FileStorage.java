package com.duowan.auk.helper;

import android.os.Environment;

import com.duowan.auk.ArkValue;

import java.io.File;

/**
 * Where the streaming libraries may keep files: the app's cache, or shared external storage
 * (the SD card) while it is mounted and writable.
 */
public class FileStorage {

    public enum Location {
        Cache, SDCard
    }

    private static final FileStorage instance = new FileStorage();

    private FileStorage() {
    }

    public static FileStorage getInstance() {
        return instance;
    }

    /**
     * The root directory of the location, or null when it can't be used now (external storage
     * missing or read-only, or the app's context not yet given to ArkValue).
     */
    public File getRootDir(Location location) {
        if (location == Location.SDCard) {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return null;
            }
            return Environment.getExternalStorageDirectory();
        }
        return ArkValue.gContext == null ? null : ArkValue.gContext.getCacheDir();
    }
}
