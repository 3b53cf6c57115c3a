/*
 * Holds one process-wide set of compression settings: at most 1080×1920, JPEG at quality 80,
 * ARGB_8888. It forwards each request to SelectorTools with those settings, and files go to a
 * CompressHelper folder inside the app cache.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class CompressHelper {
    private static final String TAG = "CompressHelper";
    /**
     * The field is volatile so that the double-checked lock in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile CompressHelper instance = null;
    private Context context;
    private float maxWidth = 1080.0f;
    private float maxHeight = 1920.0f;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private int quality = 80;
    private String cacheDirPath;
    private String namePrefix;
    private String nameSuffix;

    private CompressHelper(Context context) {
        this.context = context;
        this.cacheDirPath = context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    /**
     * The context from the first call is kept for the life of the process. Later calls return the
     * same instance and ignore their own context.
     */
    public static CompressHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CompressHelper.class) {
                if (instance == null)
                    instance = new CompressHelper(context);
            }
        }
        return instance;
    }

    public File compressToFile(File imageFile) {
        return SelectorTools.compressToFile(context, Uri.fromFile(imageFile), maxWidth, maxHeight, compressFormat, bitmapConfig, quality, cacheDirPath, namePrefix, nameSuffix);
    }

    public File compressToFile(Uri uri) {
        return SelectorTools.compressToFile(context, uri, maxWidth, maxHeight, compressFormat, bitmapConfig, quality, cacheDirPath, namePrefix, nameSuffix);
    }

    /**
     * Decodes a scaled Bitmap in memory with the same bounds and config, and writes no file.
     */
    public Bitmap compressToBitmap(File imageFile) {
        return SelectorTools.decodeScaledBitmap(context, Uri.fromFile(imageFile), maxWidth, maxHeight, bitmapConfig);
    }
}
