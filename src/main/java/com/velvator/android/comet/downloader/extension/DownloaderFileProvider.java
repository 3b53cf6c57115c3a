/*
 * Holds one process-wide directory path, validated on both set and get: it must be non-null, start
 * with "/" and not end with "/". So "/data/cache" passes, while "/data/cache/" and "/" are
 * rejected, and getDir throws until setDir has succeeded.
 */
package com.velvator.android.comet.downloader.extension;

public class DownloaderFileProvider {
    private static String dir;

    public static void setDir(String dir) {
        checkDir(dir);
        DownloaderFileProvider.dir = dir;
    }

    public static String getDir() {
        checkDir(dir);
        return dir;
    }

    private static void checkDir(String dir) {
        if (dir == null) {
            throw new IllegalArgumentException("dir can not be null");
        }
        if (!dir.startsWith("/")) {
            throw new IllegalArgumentException("dir must be startsWith \"/\"");
        }
        if (dir.endsWith("/")) {
            throw new IllegalArgumentException("dir can not endsWith \"/\"");
        }
    }
}
