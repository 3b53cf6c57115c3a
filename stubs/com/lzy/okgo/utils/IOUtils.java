/*
 * Stand-in for com.lzy.okgo.utils.IOUtils (OkGo, an HTTP library over OkHttp that no registry here serves;
 * the code calls some members by short names). Working replacement: requests run on OkHttp.
 */
package com.lzy.okgo.utils;

import java.io.File;

/** File helpers; c() makes a folder with its parents. */
public final class IOUtils {

    private IOUtils() {
    }

    /** Makes the folder if it is missing; answers whether it exists then. */
    public static boolean c(String folderPath) {
        File folder = new File(folderPath);
        return folder.isDirectory() || folder.mkdirs();
    }
}
