package com.dallevex.mint.common.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtil {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
