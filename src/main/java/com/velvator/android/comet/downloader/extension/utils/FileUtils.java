/*
 * Helpers for downloader files. Temporary files are placed in a fixed subfolder of the provider's
 * directory, and copying and MD5 digests are delegated to ReactIoUtils.
 */
package com.velvator.android.comet.downloader.extension.utils;

import android.text.TextUtils;

import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.downloader.extension.DownloaderFileProvider;
import com.velvator.android.comet.legacy.ReactIoUtils;

import java.io.File;
import java.util.UUID;

public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final String TEMP_DIR_NAME = "comet_downloaderTemp";

    /**
     * Creates the folder on first use. If mkdirs fails, the method only logs and still returns the
     * path, so later writes into it can fail.
     */
    private static File getTempDir() {
        File temp = new File(DownloaderFileProvider.getDir() + File.separator + TEMP_DIR_NAME);
        if (!temp.exists()) {
            if (!temp.mkdirs()) {
                RepoLog.error(TAG, "temp dir can not be created");
            }
        }

        return temp;
    }

    /**
     * A random UUID name keeps temp files from colliding; only the path is built, and no file is
     * created on disk.
     */
    public static File createTempFile() {
        return new File(getTempDir(), UUID.randomUUID().toString());
    }

    public static boolean copyFile(File srcFile, File targetFile) {
        return ReactIoUtils.copyFile(srcFile.getAbsolutePath(), targetFile.getAbsolutePath());
    }

    /**
     * Returns true only when both digests are non-empty and equal. The comparison is
     * case-sensitive against the lowercase hex from md5File. A missing or unreadable file gives a
     * null digest and false.
     */
    public static boolean checkMd5(File file, String md5) {
        String _md5 = ReactIoUtils.md5File(file);
        if (TextUtils.isEmpty(_md5) || TextUtils.isEmpty(md5)) {
            RepoLog.error(TAG, "check md5 failed,_md5=%s,md5=%s", _md5 == null ? "null" : _md5, md5 == null ? "null" : md5);
            return false;
        }

        if (!md5.equals(_md5)) {
            RepoLog.error(TAG, "check md5 failed,not equal,_md5=%s,md5=%s", _md5, md5);
            return false;
        }

        return true;
    }
}
