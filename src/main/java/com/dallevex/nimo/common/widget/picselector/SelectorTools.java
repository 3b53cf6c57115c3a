package com.dallevex.nimo.common.widget.picselector;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and bitmap helpers of the picture selector: image bounds, size limits in megabytes, and
 * compressing a picture into the cache within a largest width and height.
 */
public class SelectorTools {
    private static final String TAG = "SelectorTools";

    /**
     * Whole megabytes of a byte count: 6291456 gives 6.
     */
    public static long bytesToMegabytes(long bytes) {
        return bytes / (1024 * 1024);
    }

    /**
     * Width and height of the image at the uri, read from its bounds only; 0 x 0 when it cannot
     * be read.
     */
    public static Point getBitmapSize(ContentResolver resolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (resolver != null && uri != null) {
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                LogUtil.error(TAG, "getBitmapSize: " + e);
            }
        }
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * Creates the file and its folders when missing; the caller checks exists() afterwards.
     */
    public static void ensureFile(File file) {
        if (file == null || file.exists()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            LogUtil.error(TAG, "ensureFile: " + e);
        }
    }

    /**
     * Decodes the picture at the uri no larger than maxWidth x maxHeight (keeping its ratio) and
     * writes it into cacheDir as namePrefix + time + nameSuffix. Returns null when it cannot be
     * read or written.
     */
    public static File compressBitmapToFile(Context context, Uri uri, float maxWidth, float maxHeight,
                                            Bitmap.CompressFormat format, Bitmap.Config config, int quality,
                                            String cacheDir, String namePrefix, String nameSuffix) {
        ContentResolver resolver = context.getContentResolver();
        Point size = getBitmapSize(resolver, uri);
        if (size.x <= 0 || size.y <= 0) {
            return null;
        }
        float scale = Math.min(1f, Math.min(maxWidth / size.x, maxHeight / size.y));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        options.inSampleSize = 1;
        while (size.x / (options.inSampleSize * 2) >= size.x * scale
                && size.y / (options.inSampleSize * 2) >= size.y * scale) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            LogUtil.error(TAG, "compressBitmapToFile decode: " + e);
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, Math.round(size.x * scale));
        int height = Math.max(1, Math.round(size.y * scale));
        if (bitmap.getWidth() > width || bitmap.getHeight() > height) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String suffix = nameSuffix != null ? nameSuffix
                : "." + format.name().toLowerCase().replace("_lossy", "").replace("_lossless", "");
        File out = new File(dir, (namePrefix != null ? namePrefix : "") + System.currentTimeMillis() + suffix);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(format, quality, os);
        } catch (IOException e) {
            LogUtil.error(TAG, "compressBitmapToFile write: " + e);
            return null;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
