package com.dallevex.mtp.utils;

import java.io.File;

/**
 * File checks and names by path.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean isFileExists(String path) {
        return fileExists(path);
    }

    /**
     * Size in bytes; 0 for a missing file.
     */
    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    public static long getDirSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    public static boolean moveFile(String from, String to) {
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new File(from).renameTo(target);
    }

    /**
     * The last path segment: "b.mp3" for "/a/b.mp3".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf(File.separatorChar);
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /**
     * The extension without its dot, "" when there is none.
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String removeSuffix(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? name : name.substring(0, dot);
    }

    /**
     * The file name without folders and extension: "b" for "/a/b.mp3".
     */
    public static String getFileTitle(String path) {
        return removeSuffix(getFileName(path));
    }
}
