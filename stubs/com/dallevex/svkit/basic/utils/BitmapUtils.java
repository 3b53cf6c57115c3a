/*
 * Stand-in for com.dallevex.svkit.basic.utils.BitmapUtils of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). Tells pictures from videos by name and reads the size of a picture.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.basic.utils;

import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.util.Locale;

/** Tells pictures from videos by file name and reads a picture's size. */
public class BitmapUtils {
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".webp", ".bmp", ".gif", ".heic"};
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov", ".mkv", ".avi", ".webm", ".flv", ".ts"};

    private static boolean endsWith(String path, String[] suffixes) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImageFile(String path) {
        return endsWith(path, IMAGE_SUFFIXES);
    }

    public static boolean isVideoFile(String path) {
        return endsWith(path, VIDEO_SUFFIXES);
    }

    public static Point getBitmapSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }
}
