/*
 * Checks whether a path exists and deletes files or directory trees depth-first. deleteRecursively
 * returns false for null or missing input, and stops at the first child that fails, leaving the
 * rest in place.
 */
package com.dallevex.live.utils;

import java.io.File;

public abstract class FileUtils {

    public static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            String files[] = file.list();
            if (files == null) {
                return file.delete();
            }
            for (String fileItem : files) {
                boolean success = deleteRecursively(new File(file, fileItem));
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }
}
