package com.dallevex.mtp.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Closing streams and making files and folders.
 */
public final class IOUtils {
    private IOUtils() {
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    // nothing left to do with a stream that failed to close
                }
            }
        }
    }

    /**
     * The named folder under parent, made if missing.
     */
    public static File getSubDir(File parent, String name) {
        File dir = new File(parent, name);
        createOrExistsDir(dir);
        return dir;
    }

    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /**
     * True when the file exists or was made, with its folders.
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        return createFile(file);
    }

    public static boolean createDir(File dir) {
        return createOrExistsDir(dir);
    }

    public static boolean createFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !createOrExistsDir(parent)) {
                return false;
            }
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
