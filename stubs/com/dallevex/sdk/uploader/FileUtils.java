/*
 * Stand-in for com.dallevex.sdk.uploader.FileUtils of the maker's file-upload SDK, which is neither in the tree nor
 * served: the file name and suffix of a path.
 */
package com.dallevex.sdk.uploader;

public class FileUtils {

    public static String getNameFromPath(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getSuffix(String path) {
        String name = getNameFromPath(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
