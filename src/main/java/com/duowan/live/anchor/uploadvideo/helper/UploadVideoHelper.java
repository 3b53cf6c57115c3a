package com.duowan.live.anchor.uploadvideo.helper;

import android.graphics.Bitmap;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyMediaRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * File helpers of the upload editor: a file's suffix (with its dot, in lower case), which suffixes
 * are pictures, videos or stickers, a video's length, and writing a frame out as a JPEG.
 */
public abstract class UploadVideoHelper {

    private static final String TAG = "UploadVideoHelper";

    /** The suffix of a file name or path, from its last dot, in lower case; "" when it has none. */
    public static String getSuffix(String name) {
        if (name == null) {
            return "";
        }
        int slash = name.lastIndexOf(File.separatorChar);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return name.substring(dot).toLowerCase(Locale.ROOT);
    }

    public static boolean isGifOrImageSuffix(String suffix) {
        return ".gif".equals(suffix) || ".png".equals(suffix) || ".jpg".equals(suffix)
                || ".jpeg".equals(suffix) || ".webp".equals(suffix) || ".bmp".equals(suffix);
    }

    /** The suffix of a file's path, as getSuffix gives it. */
    public static String getFileSuffix(String path) {
        return getSuffix(path);
    }

    public static boolean isVideoFormat(String suffix) {
        return ".mp4".equals(suffix) || ".mov".equals(suffix) || ".3gp".equals(suffix)
                || ".mkv".equals(suffix) || ".webm".equals(suffix) || ".m4v".equals(suffix);
    }

    /** Suffixes the editor takes in as clips: videos and pictures. */
    public static boolean isMediaSuffix(String suffix) {
        return isVideoFormat(suffix) || isGifOrImageSuffix(suffix);
    }

    /** Suffixes a sticker is made from: pictures, animated or not. */
    public static boolean isStickerFormat(String suffix) {
        return isGifOrImageSuffix(suffix);
    }

    /** The length of the video file at path, as the media retriever reads it. */
    public static long getVideoDuration(String path) {
        return HyMediaRetriever.getVideoDurationOf(path);
    }

    /** Writes the bitmap as a JPEG to filePath; returns the path, or null when it cannot be written. */
    public static String saveBitmapAsJpeg(Bitmap bitmap, String filePath) {
        if (bitmap == null || filePath == null) {
            return null;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return filePath;
        } catch (IOException e) {
            L.error(TAG, "saveBitmapAsJpeg failed: " + e.getMessage());
            return null;
        }
    }
}
