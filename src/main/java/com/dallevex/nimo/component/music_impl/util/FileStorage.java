/*
 * Resolves two working directories once per process and hands them out by Location: an app cache
 * directory and an app-specific storage directory with a "nimogameassist" subfolder. getInstance
 * builds the single instance lazily, and its constructor runs the whole lookup. Each directory
 * counts only if it is a readable and writable directory. When only one of the two resolves, the
 * other is derived from it. Results are never re-checked after construction.
 */
package com.dallevex.nimo.component.music_impl.util;

import android.os.Environment;

import com.dallevex.mtp.utils.IOUtils;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;

/**
 * 文件目录管理。
 */
public class FileStorage {

    public enum Location {
        Cache, SDCard
    }

    /**
     * volatile so that a thread taking the unlocked fast path in getInstance sees a fully
     * constructed instance.
     */
    private static volatile FileStorage instance;

    private File cacheDir;
    private File sdCardDir;

    private FileStorage() {
        initDirs();
    }

    private File toAssistDir(File parent) {
        return IOUtils.getSubDir(parent, "nimogameassist");
    }

    /**
     * Double-checked locking: the field is read once into a local, and it is read again under the
     * class lock, so concurrent first calls still build a single instance.
     */
    public static FileStorage getInstance() {
        FileStorage inst = instance;
        if (inst == null) {
            synchronized (FileStorage.class) {
                inst = instance;
                if (inst == null) {
                    inst = new FileStorage();
                    instance = inst;
                }
            }
        }
        return inst;
    }

    /**
     * If only one lookup succeeds, the other is derived from it: with no cache dir, the result is
     * "<sdCardDir>/cache"; with no storage dir, it is "<cacheDir>/nimogameassist". If both fail,
     * both stay null.
     */
    private void initDirs() {
        cacheDir = findCacheDir();
        sdCardDir = findSdCardDir();
        if (cacheDir == null && sdCardDir != null) {
            cacheDir = IOUtils.getSubDir(sdCardDir, "cache");
        } else if (cacheDir != null && sdCardDir == null) {
            sdCardDir = toAssistDir(cacheDir);
        }
    }

    private boolean isUsableDir(File dir) {
        return dir != null && dir.isDirectory() && dir.canRead() && dir.canWrite();
    }

    //返回app的cache目录
    private File findCacheDir() {
        File dir = NiMoAppApi.getApplication().getCacheDir();
        if (isUsableDir(dir)) {
            return dir;
        }
        return null;
    }

    //返回sdcard目录
    private File findSdCardDir() {
        File dir;
        try {
            // With external storage mounted, the app-specific external files dir is used;
            // otherwise the internal files dir is used. Any exception is logged and treated as no
            // directory.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = NiMoAppApi.getApplication().getExternalFilesDir(null);
            } else {
                dir = NiMoAppApi.getApplication().getFilesDir();
            }
        } catch (Exception ex) {
            LogUtil.error("FileStorage", ex.getMessage());
            dir = null;
        }
        if (dir == null) {
            return null;
        }
        File ret = toAssistDir(dir);
        if (isUsableDir(ret)) {
            return ret;
        }

        // 路径中的 0 换成 1 再试一次
        ret = toAssistDir(new File(dir.getAbsolutePath().replace("0", "1")));
        if (isUsableDir(ret)) {
            return ret;
        }

        return null;
    }

    /**
     * Either result can be null when neither lookup found a usable directory. A null location
     * throws NullPointerException at the switch.
     */
    public File getDir(Location location) {
        switch (location) {
            case Cache:
                return cacheDir;
            case SDCard:
                return sdCardDir;
        }
        return null;
    }

}
